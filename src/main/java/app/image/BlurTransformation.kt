/*
 * Blurs a bitmap for Coil by first shrinking it by the sampling factor onto a new bitmap, then
 * running RenderScript's intrinsic blur over that smaller copy and writing the result back into
 * it.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import coil.size.Size
import coil.transform.Transformation

class BlurTransformation(
    private val context: Context,
    private val radius: Float,
    private val sampling: Float
) : Transformation {

    init {
        require(radius in 0.0..25.0) { "radius must be in [0, 25]." }
        require(sampling > 0) { "sampling must be > 0." }
    }

    /**
     * Includes radius and sampling so results made with different settings are cached separately.
     */
    override val cacheKey: String = BlurTransformation::class.java.name + "-" + radius + "-" + sampling

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val canvas: Canvas
        // Size uses truncating division: a 400x300 input with sampling 4 gives 100x75, and scaling
        // the canvas by 1/4 draws the whole input into it.
        val output = Bitmap.createBitmap(
            (input.width / sampling).toInt(), (input.height / sampling).toInt(),
            input.resolveConfig()
        ).also {
            canvas = Canvas(it)
        }
        canvas.scale(1F / sampling, 1F / sampling)
        canvas.drawBitmap(input, 0F, 0F, paint)

        var rs: RenderScript? = null
        var tmpIn: Allocation? = null
        var tmpOut: Allocation? = null
        var blur: ScriptIntrinsicBlur? = null
        try {
            rs = RenderScript.create(context)
            tmpIn = Allocation.createFromBitmap(rs, output, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            tmpOut = Allocation.createTyped(rs, tmpIn.type)
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            blur.setRadius(radius)
            blur.setInput(tmpIn)
            blur.forEach(tmpOut)
            tmpOut.copyTo(output)
        } finally {
            rs?.destroy()
            tmpIn?.destroy()
            tmpOut?.destroy()
            blur?.destroy()
        }

        return output
    }

    /**
     * Falls back to ARGB_8888 when the input bitmap reports no config.
     */
    fun Bitmap.resolveConfig() = config ?: Bitmap.Config.ARGB_8888

    companion object
}
