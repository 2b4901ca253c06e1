/*
 * Handles the system back press while enabled. It logs a result_back A/B-test event at position 3,
 * then navigates the fragment's nav controller up one level.
 */
package com.elrovik.face.ui.result

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import analytics.StatisticParams
import analytics.StatisticReporter

class BackPressHandler(val fragment: ResultGenderFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        StatisticReporter.reportAbTest(
            StatisticParams(
                position = "3",
                key = "result_back"
            )
        )
        fragment.findNavController()
            .navigateUp()
    }
}
