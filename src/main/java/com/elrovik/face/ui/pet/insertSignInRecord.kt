/*
 * Saves a sign-in record through the faceDao of the lazily obtained QDatabase instance.
 */
package com.elrovik.face.ui.pet

import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.db.SignIn

internal suspend fun insertSignInRecord(signIn: SignIn) {
    val db = QDatabase.getInstanceLazy()
    val dao = db.faceDao
    dao.insertSignIn(signIn)
}
