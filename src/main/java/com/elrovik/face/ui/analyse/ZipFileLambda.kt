/*
 * Suspends while the fragment zips the given photo, then returns the resulting archive file.
 */
package com.elrovik.face.ui.analyse

import java.io.File

private suspend fun zipFileLambda(fragment: FaceAnalyseStartFragment, file: File): File =
    fragment.zipPhotoFor(file)
