/*
 * Holds the navigation arguments for the image processing screen and rebuilds them from a Bundle.
 * parseBundle reads each key. It fills defaults for isModelPhoto and the three Int ids, and throws
 * IllegalArgumentException when the fileUri, imgUrl, faceFunction or graphicsStyle key is absent.
 * It then passes all eight values to the constructor. equals, hashCode and toString cover the same
 * eight properties, so two argument sets are equal exactly when every field matches.
 */
package com.elrovik.face.ui.camera

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import java.io.Serializable

/**
 * imgUrl and graphicsStyle may hold null, but parseBundle still requires their keys to be present
 * in the bundle.
 */
class ImageProcessingFragmentArgs(
    val fileUri: Uri,
    val imgUrl: String?,
    val faceFunction: FaceFunction,
    val graphicsStyle: GraphicsStyle?,
    val isModelPhoto: Boolean,
    val inputSource: Int,
    val stickerId: Int,
    val func: Int
) : NavArgs {
    /**
     * Compares in constructor order and returns false at the first differing field; the same
     * instance returns true at once.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageProcessingFragmentArgs) return false

        if (fileUri != other.fileUri) return false
        if (imgUrl != other.imgUrl) return false
        if (faceFunction != other.faceFunction) return false
        if (graphicsStyle != other.graphicsStyle) return false
        if (isModelPhoto != other.isModelPhoto) return false
        if (inputSource != other.inputSource) return false
        if (stickerId != other.stickerId) return false
        if (func != other.func) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 chain, with 0 for a null imgUrl or graphicsStyle and 1 or 0
     * for isModelPhoto, so equal arguments always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = fileUri.hashCode()
        result = 31 * result + (imgUrl?.hashCode() ?: 0)
        result = 31 * result + faceFunction.hashCode()
        result = 31 * result + (graphicsStyle?.hashCode() ?: 0)
        result = 31 * result + (if (isModelPhoto) 1 else 0)
        result = 31 * result + inputSource.hashCode()
        result = 31 * result + stickerId.hashCode()
        result = 31 * result + func.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageProcessingFragmentArgs(fileUri=$fileUri, imgUrl=$imgUrl, faceFunction=$faceFunction, graphicsStyle=$graphicsStyle, isModelPhoto=$isModelPhoto, inputSource=$inputSource, stickerId=$stickerId, func=$func)"
    }

    companion object {

        /**
         * JvmStatic lets Java callers use it as a static method; it only delegates to parseBundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageProcessingFragmentArgs =
            parseBundle(bundle)

        fun parseBundle(bundle: Bundle): ImageProcessingFragmentArgs {
            // Points the bundle at this class's loader so stored Uri, FaceFunction and
            // GraphicsStyle values can be unmarshalled with the app's classes.
            bundle.setClassLoader(ImageProcessingFragmentArgs::class.java.classLoader)
            // A missing isModelPhoto key defaults to true.
            val isModelPhoto = if (bundle.containsKey("isModelPhoto")) {
                bundle.getBoolean("isModelPhoto")
            } else {
                true
            }
            // A missing inputSource, stickerId or func becomes -1; a stored -1 reads the same, so
            // -1 cannot tell an absent key from an explicit one.
            val inputSource = if (bundle.containsKey("inputSource")) {
                bundle.getInt("inputSource")
            } else {
                -1
            }
            val stickerId = if (bundle.containsKey("stickerId")) {
                bundle.getInt("stickerId")
            } else {
                -1
            }
            val func = if (bundle.containsKey("func")) {
                bundle.getInt("func")
            } else {
                -1
            }
            // Required keys are checked in this order, so with several missing the exception names
            // fileUri first.
            val fileUri = if (bundle.containsKey("fileUri")) {
                // Both branches cast the same way. The check only decides whether the type is
                // supported, and Uri is Parcelable, so the first branch runs. A present key
                // holding null throws because fileUri is non-null.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    bundle.get("fileUri") as Uri?
                        ?: throw IllegalArgumentException("Argument \"fileUri\" is marked as non-null but was passed a null value.")
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    bundle.get("fileUri") as Uri?
                        ?: throw IllegalArgumentException("Argument \"fileUri\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        Uri::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"fileUri\" is missing and does not have an android:defaultValue")
            }
            // The key must exist, but a stored null is kept as a null imgUrl.
            val imgUrl = if (bundle.containsKey("imgUrl")) {
                bundle.getString("imgUrl")
            } else {
                throw IllegalArgumentException("Required argument \"imgUrl\" is missing and does not have an android:defaultValue")
            }
            // Same rules as fileUri: the key is required and null is rejected.
            val faceFunction = if (bundle.containsKey("faceFunction")) {
                if (Parcelable::class.java.isAssignableFrom(FaceFunction::class.java)) {
                    bundle.get("faceFunction") as FaceFunction?
                        ?: throw IllegalArgumentException("Argument \"faceFunction\" is marked as non-null but was passed a null value.")
                } else if (Serializable::class.java.isAssignableFrom(FaceFunction::class.java)) {
                    bundle.get("faceFunction") as FaceFunction?
                        ?: throw IllegalArgumentException("Argument \"faceFunction\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        FaceFunction::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"faceFunction\" is missing and does not have an android:defaultValue")
            }
            // The key is required here too, but unlike faceFunction a stored null is accepted.
            val graphicsStyle = if (bundle.containsKey("graphicsStyle")) {
                if (Parcelable::class.java.isAssignableFrom(GraphicsStyle::class.java)) {
                    bundle.get("graphicsStyle") as GraphicsStyle?
                } else if (Serializable::class.java.isAssignableFrom(GraphicsStyle::class.java)) {
                    bundle.get("graphicsStyle") as GraphicsStyle?
                } else {
                    throw UnsupportedOperationException(
                        GraphicsStyle::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"graphicsStyle\" is missing and does not have an android:defaultValue")
            }
            return ImageProcessingFragmentArgs(
                fileUri,
                imgUrl,
                faceFunction,
                graphicsStyle,
                isModelPhoto,
                inputSource,
                stickerId,
                func
            )
        }
    }
}
