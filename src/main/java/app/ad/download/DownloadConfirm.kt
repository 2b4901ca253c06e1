package app.ad.download

import com.qq.e.comm.compliance.DownloadConfirmListener

/** The GDT download-confirm listener the loaders set when an option asks for the confirmation. */
class DownloadConfirm private constructor() : DownloadConfirmListener {
    companion object {
        val instance = DownloadConfirm()
    }
}
