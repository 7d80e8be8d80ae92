/*
 * Gives the view model access to the remote plot list through the Retrofit singleton and to the
 * local tables through AppDatabase DAOs. The remote call returns the raw Response, so the caller
 * must check its success and body.
 */
package com.jalbenex.arcs.ui.activities.RevertedPlots

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.jalbenex.arcs.database.AppDatabase
import com.jalbenex.arcs.model.RevertedPlot
import com.jalbenex.arcs.network.RetrofitService
import com.jalbenex.arcs.network.response.RevertedPlotsRes
import retrofit2.Response

class RevertedPlotsRepository(private val database: AppDatabase) {
    /**
     * The overload with a request body goes to the network, while the one without a request body
     * reads the local table.
     */
    suspend  fun getRevertedPlots(jsonRequest: JsonObject): Response<RevertedPlotsRes>{
        return RetrofitService.getInstance().getRevertedPlots(jsonRequest)

    }
    suspend fun insertRevertedData(plots: RevertedPlot){
        database.revertedDao().insert(plots)
    }

    /**
     * This is not a suspend function, so the DAO query runs on whatever thread calls it.
     */
    fun isPlotAlreadyInDraft(plotCode: String): Boolean{
        return database.draftDao().isRowIsExist(plotCode)
    }
    fun getRevertedPlots(): LiveData<List<RevertedPlot>>{
        return database.revertedDao().getAllPlots()
    }
    suspend fun deletePrevRecords(){
        database.revertedDao().deleteAll()
    }
}
