/*
 * Gives feedback after an image save: on success it reports the look_score_save event and toasts a
 * success message, and otherwise it toasts a failure message.
 */
package com.elrovik.face.utils

import analytics.StatisticParams
import analytics.StatisticReporter
import android.content.Context
import android.widget.Toast
import com.animalface.camera.R

internal fun showSaveImageResult(isSaveSuccess: Boolean, context: Context) {
    if (isSaveSuccess) {
        StatisticReporter.instance.reportAbTest(StatisticParams(
            operationCode = "look_score_save"
        ))
        Toast.makeText(context, AppUtil.getStringResource(R.string.save_to_album_succeed), Toast.LENGTH_SHORT).show()
    } else {
        Toast.makeText(context, AppUtil.getStringResource(R.string.result_save_fail), Toast.LENGTH_SHORT).show()
    }
}
