package com.jalbenex.arcs.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One background thread for the app's database work, so tasks run off the main thread and in the
 * order they were handed in.
 */
private val backgroundExecutor: ExecutorService = Executors.newSingleThreadExecutor()

fun subscribeOnBackground(function: () -> Unit) {
    backgroundExecutor.execute(function)
}
