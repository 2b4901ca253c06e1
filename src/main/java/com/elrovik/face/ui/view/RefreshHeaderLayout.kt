package com.elrovik.face.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.animalface.camera.R
import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout
import org.libpag.PAGView

class RefreshHeaderLayout : SwipeRefreshHeaderLayout {

    private lateinit var pagView: PAGView

    /**
     * Called with 0 from onPrepare and 1 from onReset.
     */
    var stateListener: ((Int) -> Unit)? = null


    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_refresh_header, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This is the only assignment of the lateinit pagView. It runs on XML inflation, which
        // onRelease and onComplete rely on.
        pagView = findViewById(R.id.pag_view)
        pagView.setPath("assets://pull_loading.pag")
        pagView.setRepeatCount(-1)
    }

    override fun onPrepare() {
        stateListener?.invoke(0)
    }


    override fun onMove(yScrolled: Int, isComplete: Boolean, automatic: Boolean) {

    }

    override fun onRelease() {
        // Starts only if idle, so repeated releases do not restart it. onComplete stops it only
        // while running.
        if (!pagView.isPlaying) {
            pagView.play()
        }
    }

    override fun onRefresh() {

    }

    override fun onReset() {
        stateListener?.invoke(1)
    }

    override fun onComplete() {
        if (pagView.isPlaying) {
            pagView.stop()
        }
    }

}
