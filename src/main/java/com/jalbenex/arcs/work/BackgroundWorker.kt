/*
 * Background job that, unless the stored autoSync setting is false, uploads each locally saved
 * draft to the server and deletes the drafts the server accepts. doWork reads all drafts through
 * the database DAO and hands each one's fields to uploadToServer, which turns them into multipart
 * text and image parts and sends them through DraftRepository.takeAction.
 */
package com.jalbenex.arcs.work

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.jalbenex.arcs.database.AppDatabase
import com.jalbenex.arcs.model.DraftData
import com.jalbenex.arcs.network.RetrofitService
import com.jalbenex.arcs.ui.activities.Draft.DraftRepository

import io.paperdb.Paper

import java.io.File
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.HttpException

class BackgroundWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    companion object {
        const val WORK_NAME = "com.jalbenex.arcs.work.BackgroundWorker"
    }

    override suspend fun doWork(): Result {
        // Paper has to be initialized with a context before book() is used; an unset autoSync key
        // reads as true, so syncing is on by default.
        Paper.init(applicationContext)
        val shouldAutoSync = Paper.book().read("autoSync", true)
        // Only an explicit false skips the upload; true or null both go on.
        if (shouldAutoSync == false) {
            return Result.success()
        }

        val appDatabase: AppDatabase = AppDatabase.getInstance(applicationContext)
        val repository = DraftRepository(RetrofitService.getInstance())

        try {
            val records: List<DraftData?> = appDatabase.draftDao().getAllRecords()

            // No drafts means nothing to do, which counts as success.
            if (records == null || records.isEmpty()) {
                return Result.success()
            } else {
                // Drafts upload one at a time. An HttpException or IOException stops the loop and
                // asks WorkManager to retry the whole run. Drafts already deleted are not sent again.
                for (item: DraftData? in records) {
                    val landImage1: String = item!!.landImage1
                    val landImage2: String = item.landImage2
                    val landImage3: String = item.landImage3
                    val landImage4: String = item.landImage4
                    val imagePath: String = item.selfieImage
                    val userId: String = item.userId
                    val plotNo: String = item.plotNo
                    val dateTime: String = item.dateTime
                    val adjoiningPlot: String = item.adjoiningPlot
                    val fieldDetails: String = item.fieldDetails
                    val remarks: String = item.remarks
                    val surveyAction: String = item.surveyAction
                    val surveyDistance: String = item.surveyDistance
                    val latUser: String = item.latUser
                    val lngUser: String = item.lngUser
                    val plotCode: String = item.plotCode
                    val kms: String = item.kms
                    val season: String = item.season
                    val areaValid: String = item.areaValid

                    uploadToServer(
                        appDatabase, repository, landImage1, landImage2, landImage3, landImage4,
                        imagePath, userId, plotNo, dateTime, adjoiningPlot, fieldDetails,
                        remarks, surveyAction, surveyDistance, latUser, lngUser, plotCode,
                        kms, season, areaValid, item.id!!
                    )
                }
            }
        } catch (e: HttpException) {
            e.printStackTrace()
            return Result.retry()
        } catch (e: IOException) {
            e.printStackTrace()
            return Result.retry()
        }

        // Also reached when some drafts got a rejected response; those stay in the database.
        return Result.success()
    }

    /**
     * Sends one draft as a single multipart request and deletes it locally only when the reply's
     * body shows the server has it. The selfie goes under the part name selfieImage and each land
     * photo under landImage.
     */
    private suspend fun uploadToServer(
        appDatabase: AppDatabase,
        repository: DraftRepository,
        landImage1: String,
        landImage2: String,
        landImage3: String,
        landImage4: String,
        imagePath: String,
        userId: String,
        plotNo: String,
        dateTime: String,
        adjoiningPlot: String,
        fieldDetails: String,
        remarks: String,
        surveyAction: String,
        surveyDistance: String,
        latUser: String,
        lngUser: String,
        plotCode: String,
        kms: String,
        season: String,
        areaValid: String,
        id: Int,
    ) {
        // Every scalar field, coordinates and distances included, is sent as a text/plain part
        // holding the string as stored.
        val userIdBody = userId.toRequestBody("text/plain".toMediaTypeOrNull())
        val plotNoBody = plotNo.toRequestBody("text/plain".toMediaTypeOrNull())
        val dateTimeBody = dateTime.toRequestBody("text/plain".toMediaTypeOrNull())
        val adjoiningPlotBody = adjoiningPlot.toRequestBody("text/plain".toMediaTypeOrNull())
        val fieldDetailsBody = fieldDetails.toRequestBody("text/plain".toMediaTypeOrNull())
        val remarksBody = remarks.toRequestBody("text/plain".toMediaTypeOrNull())
        val surveyActionBody = surveyAction.toRequestBody("text/plain".toMediaTypeOrNull())
        val surveyDistanceBody = surveyDistance.toRequestBody("text/plain".toMediaTypeOrNull())
        val latUserBody = latUser.toRequestBody("text/plain".toMediaTypeOrNull())
        val lngUserBody = lngUser.toRequestBody("text/plain".toMediaTypeOrNull())
        val plotCodeBody = plotCode.toRequestBody("text/plain".toMediaTypeOrNull())
        val kmsBody = kms.toRequestBody("text/plain".toMediaTypeOrNull())
        val seasonBody = season.toRequestBody("text/plain".toMediaTypeOrNull())
        val areaValidBody = areaValid.toRequestBody("text/plain".toMediaTypeOrNull())
        // The file body reads from disk when the request is written, so the selfie path must still
        // exist at upload time.
        val file = File(imagePath)
        val selfieImageFile =
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val selfieImageFilePart = MultipartBody.Part.createFormData(
            "selfieImage",
            file.name,
            selfieImageFile
        )

        val files = ArrayList<File>()

        files.add(File(landImage1))
        // An empty landImage2 is taken to mean a single land photo, so one part is sent; otherwise
        // all four paths are added without checking landImage3 or landImage4.
        if (landImage2.isNotEmpty()) {
            files.add(File(landImage2))
            files.add(File(landImage3))
            files.add(File(landImage4))
        }

        // All land parts share the form name landImage, so they reach the server as a repeated
        // field in the order 1 to 4.
        val multipartFiles = ArrayList<MultipartBody.Part>()
        val size = files.size
        for (i in 0 until size) {
            multipartFiles.add(prepareImageFilePart(files[i]))
        }

        // Exceptions from this call are not caught here, so an HttpException or IOException passes
        // up to doWork's retry handling.
        val response = repository.takeAction(
            selfieImageFilePart,
            multipartFiles,
            userIdBody,
            plotNoBody,
            dateTimeBody,
            adjoiningPlotBody,
            fieldDetailsBody,
            remarksBody,
            surveyActionBody,
            surveyDistanceBody,
            latUserBody,
            lngUserBody,
            plotCodeBody,
            kmsBody,
            seasonBody,
            areaValidBody
        )

        // A non-2xx response neither throws nor deletes, so the draft stays stored and doWork
        // moves on to the next one.
        if (response.isSuccessful) {
            if (response.body()!!.status == "success") {
                appDatabase.draftDao().deleteDraft(id)
            } else if (response.body() != null && response.body()!!.msg.contains(
                    "already taken against this",
                    ignoreCase = true
                )
            ) {
                // A reply whose msg contains "already taken against this", in any case, is treated
                // like success and the local draft is removed so it is not sent again.
                appDatabase.draftDao().deleteDraft(id)
            }
        }
    }

    /**
     * Wraps one land photo as a form part named landImage, using the file's own name as its
     * filename.
     */
    private fun prepareImageFilePart(file: File): MultipartBody.Part {

        val requestFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("landImage", file.name, requestFile)
    }
}
