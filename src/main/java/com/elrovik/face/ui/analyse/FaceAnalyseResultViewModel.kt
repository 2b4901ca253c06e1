/*
 * Turns stored face-analysis rows into screen data and pushes it out through shared flows,
 * alongside the skin-analysis cache, the cross-dress generation chain and the share-video encoder.
 * Many lookups fall back to args.imgPath, so args must be assigned before they run. Cross-dress
 * work goes handleCrossDress, then crossDress or the upload flow, then delayed or direct queue
 * queries, and ends in onProcessResult, which stores the downloaded image path on the guide row.
 * generateTask is the shared flag that makes a second request only re-report "generating" until
 * success or onCrossDressFailed clears it. A share-video export runs saveVideo, exportVideo,
 * fillAnalyseTemplate, then alternating drainEncoder and encodeFrame calls, and always ends in
 * releaseEncoder.
 */
package com.elrovik.face.ui.analyse

import analytics.StatisticParams
import analytics.StatisticReporter
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.view.Surface
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import com.elrovik.face.App
import com.elrovik.face.data.db.DressGuide
import com.elrovik.face.data.db.HairstyleGuide
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.mode.response.FacePlusPlusBaseResult
import com.elrovik.face.data.mode.response.FacePlusPlusProResult
import com.elrovik.face.data.mode.response.FacePlusPlusProRsp
import com.elrovik.face.data.db.SkinAnalysis
import com.elrovik.face.data.pet.SignInRewardHelper
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.ui.AnalysisResultScore
import com.elrovik.face.ui.DressGuideData
import com.elrovik.face.ui.HairstyleGuideData
import com.elrovik.face.ui.ImgGenerateData
import com.elrovik.face.ui.ImgGenerateStatusData
import com.elrovik.face.ui.LooksTypeResult
import com.elrovik.face.ui.ShareBean
import com.elrovik.face.ui.FaceUiHelper
import com.elrovik.face.utils.AesStringCodec
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.FileUtil
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.TimeUtil
import com.animalface.camera.R
import com.google.gson.Gson
import api.service.RetrofitFactory
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGPlayer
import org.libpag.PAGSurface

/**
 * Holds the analysis-result screen's state: guide lists per task type, the skin analysis, the
 * share list and one cross-dress generation at a time. It also renders the share video through PAG
 * into a MediaCodec encoder and MediaMuxer. The video fields below only hold meaning during a
 * single exportVideo call. uploadAnalyseResult and uploadOldUserAnalyseResult merge a new analysis
 * with the stored row for the same image path and write the result back.
 */
class FaceAnalyseResultViewModel : BaseFaceAnalyseViewModel() {
    // 分享视频用
    private var pagFile: PAGFile? = null
    /**
     * Created fresh by fillAnalyseTemplate and reused for every dequeueOutputBuffer call;
     * drainEncoder dereferences it with !!, so draining only works after the template has been
     * filled.
     */
    private var bufferInfo: MediaCodec.BufferInfo? = null
    /**
     * Built only when null, so each export after releaseEncoder gets a new player bound to the new
     * encoder input surface.
     */
    private var pagPlayer: PAGPlayer? = null
    /**
     * Stays null when createEncoderByType throws IOException; configure, createInputSurface and
     * start are then skipped through the safe calls.
     */
    private var encoder: MediaCodec? = null
    private var muxer: MediaMuxer? = null
    /**
     * The encoder's input surface, wrapped in a PAGSurface so that every PAG flush draws a frame
     * straight into the encoder.
     */
    private var inputSurface: Surface? = null
    /**
     * Set to -1 when an export is prepared and replaced by the index that addTrack returns once
     * the encoder reports its output format.
     */
    private var muxerTrackIndex = 0
    /**
     * Samples may only be written after the muxer has started; drainEncoder checks this before
     * every write and rejects a second format change.
     */
    private var muxerStarted = false
    /**
     * Holds the pending delayed queue query from scheduleQueueQuery, so cancelRenderJob and the
     * next schedule can cancel it.
     */
    private var renderJob: Job? = null
    /**
     * Receives the playback fraction of each rendered frame, from 0 up to just under 1.
     */
    private var progressListener: ((progress: Float)->Unit)? = null
    /**
     * Invoked together with videoStateListenerExtra: true when the video is found complete or its
     * last frame is reached, false when rendering has to start.
     */
    private var videoStateListener: ((success: Boolean)->Unit)? = null
    private var videoStateListenerExtra: ((success: Boolean)->Unit)? = null

    var lookTypeIndex = 0
    var hairstyleIndex = 0
    var dressIndex = 0
    var lookIndex = 0
    private var attributeIndex = 0
    var shareIndex = 0
    var shareEnabled: Boolean = false
    /**
     * Copied from attributeType1 of the stored row each time getAnalyseResult or
     * getAnalyseAdResult finds one.
     */
    var shareStatus = 0
    /**
     * lateinit, so reading it before the screen assigns it throws
     * UninitializedPropertyAccessException; every empty-path fallback and every guide-row write
     * depends on it.
     */
    lateinit var args: FaceAnalyseResultFragmentArgs
    var pageSize = 8
    val styleIds: MutableSet<Int> = mutableSetOf()
    val hairstyleIds: MutableSet<Int> = mutableSetOf()
    val dressIds: MutableSet<Int> = mutableSetOf()
    val styleNames: MutableSet<String> = mutableSetOf()
    var selectedIndex = -1
    /**
     * A non-null value means a cross-dress generation is in flight; only onProcessResult and
     * onCrossDressFailed set it back to null.
     */
    var generateTask: ImgGenerateData? = null
    var looksTypeLoaded = false

    /**
     * Each flow is a MutableSharedFlow with no replay and no buffer, so a value emitted while
     * nobody collects is dropped, and emit suspends until every current collector has taken the
     * value.
     */
    val firstLooksTypeResultF by lazy { MutableSharedFlow<LooksTypeResult>() }
    val looksTypeResultF by lazy { MutableSharedFlow<LooksTypeResult>() }
    val looksAdTypeResultF by lazy { MutableSharedFlow<LooksTypeResult>() }
    /**
     * The four dress flows, and the four hairstyle flows below, are the targets that
     * emitDressGuideData and emitHairstyleGuideData pick by TaskType ordinal: MORE,
     * ANALYSE_RESULT, SHARE, and every other value for the Limit flow.
     */
    val dressGuideDataListF by lazy { MutableSharedFlow<List<DressGuideData>>() }
    val hairstyleGuideDataListF by lazy { MutableSharedFlow<List<HairstyleGuideData>>() }
    val dressGuideDataListShareF by lazy { MutableSharedFlow<List<DressGuideData>>() }
    val hairstyleGuideDataListShareF by lazy { MutableSharedFlow<List<HairstyleGuideData>>() }
    val dressGuideDataListResultF by lazy { MutableSharedFlow<List<DressGuideData>>() }
    val hairstyleGuideDataListResultF by lazy { MutableSharedFlow<List<HairstyleGuideData>>() }
    val dressGuideDataListLimitF by lazy { MutableSharedFlow<List<DressGuideData>>() }
    val hairstyleGuideDataListLimitF by lazy { MutableSharedFlow<List<HairstyleGuideData>>() }
    /**
     * Status 0 is sent while a generation is already running and status 1 on failure; no success
     * status is sent from this class.
     */
    val imgGenerateStatusF by lazy { MutableSharedFlow<ImgGenerateStatusData>() }
    val shareF by lazy { MutableSharedFlow<List<ShareBean>>() }
    /**
     * Carries either a parsed pro result or, in its third slot, an error message.
     */
    val skinMajorF by lazy { MutableSharedFlow<FacePlusPlusProRsp>() }

    /**
     * One row is chosen at random for the template's emoji text layer each time a video is
     * prepared.
     */
    private val emojiRows = listOf(
        "\ud83e\udd8a \ud83d\udc36 \ud83d\udc31 \ud83d\udc30 \ud83d\udc37",
        "\ud83d\udc38  \ud83e\udda2 \ud83d\udc20  \ud83d\udc0f  \ud83d\udc3a",
        "\ud83d\udc26  \ud83e\udd8c  \ud83e\udd8a  \ud83d\udc0d  \ud83d\udc30"
    )

    /**
     * Fills the PAG template with texts and images from the given data, then prepares the encoder,
     * PAG player and muxer for one export. It indexes dressGuideData up to entry 2 and
     * hairstyleGuideData up to entry 3, so it needs at least three dress entries and four
     * hairstyle entries or it throws IndexOutOfBoundsException. The encoder must be configured
     * before createInputSurface and started only after the player has its surface, which is the
     * order kept here. Resources are freed only by releaseEncoder, which exportVideo runs in its
     * finally block.
     */
    private fun fillAnalyseTemplate(dressGuideData: List<DressGuideData>,
                                    hairstyleGuideData: List<HairstyleGuideData>,
                                    result: LooksTypeResult){
        val pagFile = PAGFile.Load(App.assetManager, "analyse_camera.pag")

        // The loop runs i from 0 to 54 and branches on i + 1, so case n fills text layer n - 1;
        // case 7, for example, fills layer 6. Cases 13, 16, 19, 22, 25 and 28 have no branch, so
        // those layers keep the template's own text.
        for (i in 0 until 55) {
            when(i+1){
                1->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.share_download)
                        pagFile.replaceText(i, this)
                    }
                }
                2->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.tt_template_t5)
                        pagFile.replaceText(i, this)
                    }
                }
                3->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.tt_template_t4_4)
                        pagFile.replaceText(i, this)
                    }
                }
                4->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.tt_template_t4_2)
                        pagFile.replaceText(i, this)
                    }
                }
                5->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.tt_template_t4_3)
                        pagFile.replaceText(i, this)
                    }
                }
                6->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.tt_template_t4_1)
                        pagFile.replaceText(i, this)
                    }
                }
                7->{
                    pagFile.getTextData(i).apply {
                        // looksType values 0 to 11 pick a text; any other value leaves the layer's
                        // template text, which is still written back unchanged by replaceText.
                        when(result.looksType){
                            0->text = AppUtil.getStringResource(R.string.tt_template_t3_cat)
                            1->text = AppUtil.getStringResource(R.string.tt_template_t3_fox)
                            2->text = AppUtil.getStringResource(R.string.tt_template_t3_dog)
                            3->text = AppUtil.getStringResource(R.string.tt_template_t3_wolf)
                            4->text = AppUtil.getStringResource(R.string.tt_template_t3_catfish)
                            5->text = AppUtil.getStringResource(R.string.tt_template_t3_pig)
                            6->text = AppUtil.getStringResource(R.string.tt_template_t3_bird)
                            7->text = AppUtil.getStringResource(R.string.tt_template_t3_frog)
                            8->text = AppUtil.getStringResource(R.string.tt_template_t3_deer)
                            9->text = AppUtil.getStringResource(R.string.tt_template_t3_rabbit)
                            10->text = AppUtil.getStringResource(R.string.tt_template_t3_swan)
                            11->text = AppUtil.getStringResource(R.string.tt_template_t3_snake)
                        }
                        pagFile.replaceText(i, this)
                    }
                }
                8->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.fitting_guide)
                        pagFile.replaceText(i, this)
                    }
                }
                9->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.hair_guide)
                        pagFile.replaceText(i, this)
                    }
                }
                10->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.makeup_guide)
                        pagFile.replaceText(i, this)
                    }
                }
                11->{//hair Record Name 3
                    pagFile.getTextData(i).apply {
                        // Hairstyle names fill the layers in reverse list order: entry 2 goes to
                        // layer 10, entry 1 to layer 13 and entry 0 to layer 16.
                        text = hairstyleGuideData[2].hairstyleName
                        pagFile.replaceText(i, this)
                    }
                }
                // The fit text is the fit_ string followed directly by the number and a percent
                // sign, so a fit of 87 shows that label and then 87%.
                12->{//hair Record Fit 3
                    pagFile.getTextData(i).apply {
                        text = "${AppUtil.getStringResource(R.string.fit_)}${hairstyleGuideData[2].fit}%"//x适配
                        pagFile.replaceText(i, this)
                    }
                }
                14->{//hair Record Name 2
                    pagFile.getTextData(i).apply {
                        text = hairstyleGuideData[1].hairstyleName
                        pagFile.replaceText(i, this)
                    }
                }
                15->{//hair Record Fit 2
                    pagFile.getTextData(i).apply {
                        text = "${AppUtil.getStringResource(R.string.fit_)}${hairstyleGuideData[1].fit}%"//x适配
                        pagFile.replaceText(i, this)
                    }
                }
                17->{//hair Record Name 1
                    pagFile.getTextData(i).apply {
                        text = hairstyleGuideData[0].hairstyleName
                        pagFile.replaceText(i, this)
                    }
                }
                18->{//hair Record Fit 1
                    pagFile.getTextData(i).apply {
                        text = "${AppUtil.getStringResource(R.string.fit_)}${hairstyleGuideData[0].fit}%"//x适配
                        pagFile.replaceText(i, this)
                    }
                }
                20->{//dress Record Name 3
                    pagFile.getTextData(i).apply {
                        // Dress entries follow the same reverse order as the hairstyles, with
                        // entry 2 in layer 19 and entry 0 in layer 25.
                        text = dressGuideData[2].dressName
                        pagFile.replaceText(i, this)
                    }
                }
                21->{//dress Record Fit 3
                    pagFile.getTextData(i).apply {
                        text = "${AppUtil.getStringResource(R.string.fit_)}${dressGuideData[2].fit}%"//x适配
                        pagFile.replaceText(i, this)
                    }
                }
                23->{//dress Record Name 2
                    pagFile.getTextData(i).apply {
                        text = dressGuideData[1].dressName
                        pagFile.replaceText(i, this)
                    }
                }
                24->{//dress Record Fit 2
                    pagFile.getTextData(i).apply {
                        text = "${AppUtil.getStringResource(R.string.fit_)}${dressGuideData[1].fit}%"//x适配
                        pagFile.replaceText(i, this)
                    }
                }
                26->{//dress Record Name 1
                    pagFile.getTextData(i).apply {
                        text = dressGuideData[0].dressName
                        pagFile.replaceText(i, this)
                    }
                }
                27->{//dress Record Fit 1
                    pagFile.getTextData(i).apply {
                        text = "${AppUtil.getStringResource(R.string.fit_)}${dressGuideData[0].fit}%"//x适配
                        pagFile.replaceText(i, this)
                    }
                }
                29->{
                    pagFile.getTextData(i).apply {
                        text = result.looksTypeTextDes
                        pagFile.replaceText(i, this)
                    }
                }
                30->{
                    pagFile.getTextData(i).apply {
                        text = result.looksTypeEye2
                        pagFile.replaceText(i, this)
                    }
                }
                31->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.nose)
                        pagFile.replaceText(i, this)
                    }
                }
                32->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.mouth)
                        pagFile.replaceText(i, this)
                    }
                }

                33->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.face)
                        pagFile.replaceText(i, this)
                    }
                }
                34->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.eye)
                        pagFile.replaceText(i, this)
                    }
                }
                35->{
                    pagFile.getTextData(i).apply {
                        text = result.looksTypeEye3
                        pagFile.replaceText(i, this)
                    }
                }
                36->{
                    pagFile.getTextData(i).apply {
                        text = result.looksTypeEye1
                        pagFile.replaceText(i, this)
                    }
                }
                37->{
                    pagFile.getTextData(i).apply {
                        text = result.attribute3
                        pagFile.replaceText(i, this)
                    }
                }

                38->{
                    pagFile.getTextData(i).apply {
                        text = result.attribute2
                        pagFile.replaceText(i, this)
                    }
                }
                39->{
                    pagFile.getTextData(i).apply {
                        text = result.attribute1
                        pagFile.replaceText(i, this)
                    }
                }
                40->{
                    pagFile.getTextData(i).apply {
                        // The string template turns attributeValue3 into text through its
                        // toString, whatever its type.
                        text = "${result.attributeValue3}"
                        pagFile.replaceText(i, this)
                    }
                }
                41->{
                    pagFile.getTextData(i).apply {
                        text = "${result.attributeValue2}"
                        pagFile.replaceText(i, this)
                    }
                }
                42->{
                    pagFile.getTextData(i).apply {
                        text = "${result.attributeValue1}"
                        pagFile.replaceText(i, this)
                    }
                }
                43->{
                    pagFile.getTextData(i).apply {
                        text = result.looksTypeEye3Value
                        pagFile.replaceText(i, this)
                    }
                }
                44->{
                    pagFile.getTextData(i).apply {
                        text = result.looksTypeEye2Value
                        pagFile.replaceText(i, this)
                    }
                }
                45->{
                    pagFile.getTextData(i).apply {
                        text = result.looksTypeEye1Value
                        pagFile.replaceText(i, this)
                    }
                }
                46->{
                    pagFile.getTextData(i).apply {
                        // Cases 46 and 47 both write looksTypeText, so two template layers show
                        // the same text.
                        text = result.looksTypeText
                        pagFile.replaceText(i, this)
                    }
                }
                47->{
                    pagFile.getTextData(i).apply {
                        text = result.looksTypeText
                        pagFile.replaceText(i, this)
                    }
                }
                48->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.analyse_complete)
                        pagFile.replaceText(i, this)
                    }
                }
                49->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.tt_template_t2)
                        pagFile.replaceText(i, this)
                    }
                }
                50->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.chose_face)
                        pagFile.replaceText(i, this)
                    }
                }
                51->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.chose_lip)
                        pagFile.replaceText(i, this)
                    }
                }
                52->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.chose_nose)
                        pagFile.replaceText(i, this)
                    }
                }
                53->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.chose_eye)
                        pagFile.replaceText(i, this)
                    }
                }
                54 -> {// one random emoji row
                    pagFile.getTextData(i).apply {
                        // shuffled().take(1)[0] yields one of the three rows, so separate exports
                        // can show different rows.
                        text = emojiRows.shuffled().take(1)[0]
                        pagFile.replaceText(i, this)
                    }
                }
                55->{
                    pagFile.getTextData(i).apply {
                        text = AppUtil.getStringResource(R.string.tt_template_t1)
                        pagFile.replaceText(i, this)
                    }
                }
            }
        }

        // Image layers are addressed directly by i from 0 to 25; layers 8 to 10 and 13 to 25 have
        // no branch and keep their template images.
        for (i in 0 until 26) {
            when(i){
                0->{
                    pagFile.replaceImage(i, PAGImage.FromBitmap(ContextCompat.getDrawable(App.application, R.drawable.ic_google)?.toBitmapOrNull()))
                }
                1->{//Model Dress Record Image 3
                    // A generated result image is preferred when its path is non-empty; otherwise
                    // the bundled model drawable is used, with a null resource id passed on as 0.
                    if (dressGuideData[2].resultImgPath.isNotEmpty()) {
                        pagFile.replaceImage(i, PAGImage.FromPath(dressGuideData[2].resultImgPath))
                    } else {
                        pagFile.replaceImage(i, PAGImage.FromBitmap(ContextCompat.getDrawable(App.application, dressGuideData[2].modelImgResId?:0)?.toBitmapOrNull()))
                    }
                }
                2->{//Model Dress Record Image 2
                    if (dressGuideData[1].resultImgPath.isNotEmpty()) {
                        pagFile.replaceImage(i, PAGImage.FromPath(dressGuideData[1].resultImgPath))
                    } else {
                        pagFile.replaceImage(i, PAGImage.FromBitmap(ContextCompat.getDrawable(App.application, dressGuideData[1].modelImgResId?:0)?.toBitmapOrNull()))
                    }
                }
                3->{//Model Dress Record Image 1
                    if (dressGuideData[0].resultImgPath.isNotEmpty()) {
                        pagFile.replaceImage(i, PAGImage.FromPath(dressGuideData[0].resultImgPath))
                    } else {
                        pagFile.replaceImage(i, PAGImage.FromBitmap(ContextCompat.getDrawable(App.application, dressGuideData[0].modelImgResId?:0)?.toBitmapOrNull()))
                    }
                }
                // The image layers use four hairstyle entries, one more than the text layers,
                // which is why index 3 must exist.
                4->{//Model Hair Record Image 4
                    if (hairstyleGuideData[3].resultImgPath.isNotEmpty()) {
                        pagFile.replaceImage(i, PAGImage.FromPath(hairstyleGuideData[3].resultImgPath))
                    } else {
                        pagFile.replaceImage(i, PAGImage.FromBitmap(ContextCompat.getDrawable(App.application, hairstyleGuideData[3].modelImgResId?:0)?.toBitmapOrNull()))
                    }
                }
                5->{//Model Hair Record Image 3
                    if (hairstyleGuideData[2].resultImgPath.isNotEmpty()) {
                        pagFile.replaceImage(i, PAGImage.FromPath(hairstyleGuideData[2].resultImgPath))
                    } else {
                        pagFile.replaceImage(i, PAGImage.FromBitmap(ContextCompat.getDrawable(App.application, hairstyleGuideData[2].modelImgResId?:0)?.toBitmapOrNull()))
                    }
                }
                6->{//Model Hair Record Image 2
                    if (hairstyleGuideData[1].resultImgPath.isNotEmpty()) {
                        pagFile.replaceImage(i, PAGImage.FromPath(hairstyleGuideData[1].resultImgPath))
                    } else {
                        pagFile.replaceImage(i, PAGImage.FromBitmap(ContextCompat.getDrawable(App.application, hairstyleGuideData[1].modelImgResId?:0)?.toBitmapOrNull()))
                    }
                }
                7->{//Model Hair Record Image 1
                    if (hairstyleGuideData[0].resultImgPath.isNotEmpty()) {
                        pagFile.replaceImage(i, PAGImage.FromPath(hairstyleGuideData[0].resultImgPath))
                    } else {
                        pagFile.replaceImage(i, PAGImage.FromBitmap(ContextCompat.getDrawable(App.application, hairstyleGuideData[0].modelImgResId?:0)?.toBitmapOrNull()))
                    }
                }
                11->{//Model
                    // The analysed photo itself fills the model layer.
                    pagFile.replaceImage(i, PAGImage.FromPath(result.imgPath))
                }
                12->{//looks type
                    pagFile.replaceImage(i, PAGImage.FromBitmap(ContextCompat.getDrawable(App.application, result.looksTypeImgResId)?.toBitmapOrNull()))
                }
            }
        }
        // Kept on the ViewModel so that encodeFrame and exportVideo can read the composition's
        // duration and frame rate.
        this.pagFile = pagFile

        //二、准备编码器
        bufferInfo = MediaCodec.BufferInfo()
        // Odd sizes are rounded down to even before the video format is built, so a 721 x 1281
        // composition is encoded as 720 x 1280.
        val width = pagFile.width()
        val height = pagFile.height()
        val format = MediaFormat.createVideoFormat(
            "video/avc", if (width % 2 == 1) width - 1 else width,
            if (height % 2 == 1) height - 1 else height
        )
        // COLOR_FormatSurface makes the encoder take its frames from an input Surface instead of
        // byte buffers, which createInputSurface below requires.
        format.setInteger(
            MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
        )
        // 8,000,000 bits per second at 30 frames per second, with a key frame every 10 seconds.
        format.setInteger(MediaFormat.KEY_BIT_RATE, 8000000)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10)
        try {
            encoder = MediaCodec.createEncoderByType("video/avc")
        } catch (e: IOException) {
            e.printStackTrace()
        }

        encoder?.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)

        //四、设置PAGPlayer
        if (pagPlayer == null) {
            inputSurface = encoder?.createInputSurface()
            val pagSurface = PAGSurface.FromSurface(inputSurface)
            pagPlayer = PAGPlayer().apply {
                setSurface(pagSurface)
                setComposition(this@FaceAnalyseResultViewModel.pagFile)
                // Progress 0 positions the player on the composition's first frame before any
                // encoding.
                setProgress(0.0)
            }
        }

        // Starting only now keeps the order configure, createInputSurface, start that surface
        // input needs.
        encoder?.start()

        //五、准备输出文件
        val outputAboutPath = FileUtil.getShareVideoFile("${result.imgPath.substringAfterLast("/").substringBeforeLast(".")}.mp4").path
        AppLog.logDebug(VIDEO_TAG, "video output file is $outputAboutPath")
        try {
            // A failed muxer is rethrown as a RuntimeException; the finally block in exportVideo
            // still releases the already created encoder.
            muxer = MediaMuxer(outputAboutPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        } catch (ioe: IOException) {
            throw RuntimeException("MediaMuxer creation failed", ioe)
        }
        // The track index stays -1 and the muxer stays stopped until drainEncoder sees the
        // encoder's output format.
        muxerTrackIndex = -1
        muxerStarted = false
    }

    /**
     * Moves every encoded buffer the encoder has ready into the muxer. With endOfStream false it
     * returns as soon as no output shows up within the timeout, so rendering can go on. With true
     * it first signals end of input and then keeps looping until a buffer carrying
     * BUFFER_FLAG_END_OF_STREAM arrives. exportVideo calls it before every frame so the encoder's
     * output queue never fills up, and once more with true at the end.
     */
    private fun drainEncoder(endOfStream: Boolean) {
        AppLog.logDebug(VIDEO_TAG, "drainEncoder($endOfStream)")

        if (endOfStream) {
            AppLog.logDebug(VIDEO_TAG, "sending EOS to encoder")
            encoder?.signalEndOfInputStream()
        }
        // The buffer array is taken once and refreshed only when INFO_OUTPUT_BUFFERS_CHANGED comes
        // back; each status index below addresses this array.
        var encoderOutputBuffers = encoder!!.outputBuffers
        while (true) {
            // The timeout is in microseconds, so each call waits at most 20 ms for output.
            val encoderStatus: Int = encoder!!.dequeueOutputBuffer(
                bufferInfo!!,
                20000
            )
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {

                // no output available yet
                if (!endOfStream) {
                    break // out of while
                } else {
                    AppLog.logDebug(VIDEO_TAG, "no output available, spinning to await EOS")
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // not expected for an encoder
                encoderOutputBuffers = encoder!!.outputBuffers
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // should happen before receiving buffers, and should only happen once
                if (muxerStarted) {
                    throw RuntimeException("format changed twice")
                }
                val newFormat: MediaFormat = encoder!!.outputFormat
                AppLog.logDebug(VIDEO_TAG, "encoder output format changed: $newFormat")

                // now that we have the output format, start the muxer
                muxerTrackIndex = muxer?.addTrack(newFormat)!!
                muxer?.start()
                muxerStarted = true
            } else if (encoderStatus < 0) {
                // let's ignore it
                AppLog.logDebug(
                    VIDEO_TAG, "unexpected result from encoder.dequeueOutputBuffer: " +
                            encoderStatus
                )
            } else { // encoderStatus >= 0
                // A non-negative status is the index of a filled output buffer.
                val encodedData = encoderOutputBuffers[encoderStatus]
                    ?: throw RuntimeException(
                        "encoderOutputBuffer " + encoderStatus +
                                " was null"
                    )

                if ( bufferInfo!!.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                    // The codec config data was pulled out and fed to the muxer when we got
                    // the INFO_OUTPUT_FORMAT_CHANGED status.  Ignore it.
                    AppLog.logDebug(
                        VIDEO_TAG,
                        "ignoring BUFFER_FLAG_CODEC_CONFIG"
                    )
                    // With its size set to 0 the config buffer skips the write below but is still
                    // released back to the encoder.
                    bufferInfo!!.size = 0
                }
                if (bufferInfo!!.size != 0) {
                    if (!muxerStarted) {
                        throw RuntimeException("muxer hasn't started")
                    }

                    // adjust the ByteBuffer values to match BufferInfo
                    encodedData.position(bufferInfo!!.offset)
                    encodedData.limit(bufferInfo!!.offset + bufferInfo!!.size)
                    muxer?.writeSampleData(muxerTrackIndex, encodedData, bufferInfo!!)
                    AppLog.logDebug(VIDEO_TAG, "sent " + bufferInfo!!.size + " bytes to muxer")
                }
                // Every dequeued index must be given back or the encoder runs out of output
                // buffers; false means the buffer is not rendered anywhere.
                encoder?.releaseOutputBuffer(encoderStatus, false)
                // The end-of-stream buffer ends the loop even when it comes during a non-final
                // drain.
                if ( bufferInfo!!.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                    if (!endOfStream) {
                        AppLog.logDebug(VIDEO_TAG, "reached end of stream unexpectedly")
                    } else {
                        AppLog.logDebug(VIDEO_TAG, "end of stream reached")
                    }
                    break // out of while
                }
            }
        }
    }

    /**
     * Moves the PAG player to frame index and draws it into the encoder surface. duration() is in
     * microseconds, so a 10,000,000 us composition at 30 fps gives 300 frames, and index 150 gives
     * progress 0.5. The last frame 299 gives about 0.9967, above 0.996, so the export is marked
     * complete in SharedPrefs under the output path and both state listeners get true. With 250
     * frames or fewer, (n - 1) / n never exceeds 0.996, so no frame sets that mark.
     */
    private fun encodeFrame(index: Int,outputFile:File){
        val duration = (pagFile!!.duration() * pagFile!!.frameRate() / 1000000).toInt()
        val progress = (index % duration * 1.0f) / duration

        pagPlayer?.apply {
            setProgress(progress.toDouble())
            // flush renders the current frame onto the PAG surface, which hands it to the encoder
            // as its next input frame.
            flush()
            progressListener?.invoke(progress)
            if (progress > 0.996f){
                SharedPrefsUtil.putBoolean2(outputFile.path, true)
                videoStateListener?.invoke(true)
                videoStateListenerExtra?.invoke(true)
            }
        }
    }

    /**
     * Stops and releases the encoder, the muxer and the encoder input surface. All video objects
     * are nulled so a later export starts fresh.
     */
    private fun releaseEncoder() {
        encoder?.also {
            it.stop()
            it.release()
        }
        encoder = null
        // The surface is released after the encoder that produced it.
        inputSurface?.release()
        inputSurface = null

        muxer?.also {
            try {
                // MediaMuxer.stop throws if the muxer never started; the finally block releases it
                // either way.
                it.stop()
            } finally {
                it.release()
            }
        }
        muxer = null
        // Dropping the player makes the next fillAnalyseTemplate build a new one for the new
        // surface; pagFile and bufferInfo are kept and are overwritten there.
        pagPlayer = null
    }

    /**
     * Collects the share items from the repository on IO and emits one list on shareF per
     * response, with text1 parsed by FaceUiHelper and a null text1 treated as an empty string. An
     * empty response or any exception emits an empty list, so the collector always receives a
     * value instead of waiting.
     */
    suspend fun getShareList() {
        try {
            Repository.randomShareByTypes(listOf(61), true,100).flowOn(Dispatchers.IO).collect { response ->
                if (response.isNotEmpty()) {
                    val dataList = ArrayList<ShareBean>()
                    for (data in response) {
                        dataList.add(
                            ShareBean(
                                id = data.id,
                                media_url = data.media_url,
                                text1 = FaceUiHelper.parseShareDetail(data.text1 ?: ""),
                            )
                        )
                    }
                    shareF.emit(dataList)
                } else {
                    shareF.emit(ArrayList())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            shareF.emit(ArrayList())
        }
    }

    /**
     * Reuses the first non-null proJson cached for this image's file MD5, falling back to the
     * remote request only when none exists, including a null or empty row list.
     */
    suspend fun getSkinMajorAnalyse(imgPath: String?) {
        // The cached rows are read on IO, and a null imgPath is read as an empty string.
        val sameSkinMajorAnalyses = withContext(Dispatchers.IO) {
            loadSkinMajorAnalyseList(imgPath.orEmpty())
        }
        var proJson: ByteArray? = null
        sameSkinMajorAnalyses?.forEach {
            if (proJson == null) {
                proJson = it.proJson
            }
        }
        if (proJson == null) {
            AppLog.logDebug(TAG, "getSkinMajorAnalyse found no same pic")
            // The remote request here and the cache write below both use args.imgPath rather than
            // the imgPath argument.
            getSkinMajorAnalyseRemote(args.imgPath)
            return
        }
        AppLog.logDebug(TAG, "getSkinMajorAnalyse found same pic")
        //使用同一图片以前的缓存数据
        proJson?.apply {
            //保存最新的数据
            QDatabase.instance.dao.updateSkinAnalysisProJson(args.imgPath, this)
            //返回
            val processedJson = AesStringCodec.decryptToString(this)
            // When decryption returns null or Gson fails, nothing is emitted on skinMajorF and the
            // screen gets no value for this call.
            processedJson?.let {
                val proResult = try {
                    Gson().fromJson(it, FacePlusPlusProResult::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                proResult?.apply {
                    // The two null slots mean this response carries only the parsed result, with
                    // no error message.
                    skinMajorF.emit(FacePlusPlusProRsp(proResult, null, null))
                }
            }
        }
    }

    /**
     * Requests the detailed skin analysis with the listed return fields, and
     * SkinMajorAnalyseCollector handles each response. Any exception from the request or the
     * collector sends a statistics event and then emits a response that holds only the exception
     * message, so the screen always hears back on failure.
     */
    private suspend fun getSkinMajorAnalyseRemote(imagePath: String){
        try {
            Repository.getSkinMajorAnalyse(
                imagePath,
                "red_area,brown_area,texture_enhanced_pores,texture_enhanced_blackheads,texture_enhanced_oily_area,texture_enhanced_lines,water_area,rough_area,roi_outline_map,texture_enhanced_bw"
            ).flowOn(Dispatchers.IO).collect(SkinMajorAnalyseCollector(this, imagePath))
        } catch (e: Exception) {
            //==============埋点===============
            StatisticReporter.reportAbTest(StatisticParams("2","3","kuangshi_result"))
            //==============埋点===============
            skinMajorF.emit(FacePlusPlusProRsp(null, null, e.message))
            e.printStackTrace()
        }
    }

    fun setAttributeIndex(index: Int) {
        attributeIndex = index
    }

    fun setProgressListener(listener: (progress: Float)->Unit) {
        progressListener = listener
    }

    fun setVideoStateListenerExtra(listener: (success: Boolean)->Unit) {
        videoStateListenerExtra = listener
    }

    /**
     * Does nothing when no delayed query has been scheduled.
     */
    fun cancelRenderJob(){
        renderJob?.cancel()
    }

    /**
     * An empty imgPath means the photo in args; the flow comes straight from the dao.
     */
    fun getDressGuideFlow(imgPath: String = ""): Flow<List<DressGuide>> {
        return QDatabase.instance.dao.observeDressGuides(if (imgPath.isEmpty()) args.imgPath else imgPath)
    }

    fun getHairstyleGuideFlow(imgPath: String = ""): Flow<List<HairstyleGuide>> {
        return QDatabase.instance.dao.queryHairstyleGuides(if (imgPath.isEmpty()) args.imgPath else imgPath)
    }

    /**
     * Maps a dress id to its bundled model image; any unknown id falls back to model_dress_50004.
     * getDressName lists the same ids, so a new dress needs an entry in both maps or it shows the
     * default image or the default name.
     */
    private fun getDressDrawableRes(id: String): Int = when(id){
        "50005"->R.drawable.model_dress_50005
        "50006"->R.drawable.model_dress_50006
        "50007"->R.drawable.model_dress_50007
        "50008"->R.drawable.model_dress_50008
        "50009"->R.drawable.model_dress_50009
        "50010"->R.drawable.model_dress_50010
        "50011"->R.drawable.model_dress_50011
        "50012"->R.drawable.model_dress_50012
        "50015"->R.drawable.model_dress_50015
        "50016"->R.drawable.model_dress_50016
        "50017"->R.drawable.model_dress_50017
        "50018"->R.drawable.model_dress_50018
        "50019"->R.drawable.model_dress_50019
        "50020"->R.drawable.model_dress_50020
        "50021"->R.drawable.model_dress_50021
        "50022"->R.drawable.model_dress_50022
        "50023"->R.drawable.model_dress_50023
        "50050"->R.drawable.model_dress_66
        "50052"->R.drawable.model_dress_67
        "50054"->R.drawable.model_dress_68
        "50062"->R.drawable.model_dress_69
        "50065"->R.drawable.model_dress_70
        "50069"->R.drawable.model_dress_21
        "50070"->R.drawable.model_dress_22
        "50071"->R.drawable.model_dress_23
        "50072"->R.drawable.model_dress_24
        "50073"->R.drawable.model_dress_25
        "50074"->R.drawable.model_dress_26
        "50075"->R.drawable.model_dress_27
        "50076"->R.drawable.model_dress_28
        "50077"->R.drawable.model_dress_29
        "50078"->R.drawable.model_dress_30
        "50089"->R.drawable.model_dress_31
        "50109"->R.drawable.model_dress_41
        "50162"->R.drawable.model_dress_71
        "50167"->R.drawable.model_dress_white_72
        "50170"->R.drawable.model_dress_white_73
        "50179"->R.drawable.model_dress_74
        "50181"->R.drawable.model_dress_75
        "50184"->R.drawable.model_dress_76
        "50192"->R.drawable.model_dress_77
        "50196"->R.drawable.model_dress_white_78
        "50203"->R.drawable.model_dress_79
        "50205"->R.drawable.model_dress_white_80
        "50208"->R.drawable.model_dress_white_81
        "50234"->R.drawable.model_dress_white_83
        "50239"->R.drawable.model_dress_84
        "50253"->R.drawable.model_dress_white_88
        "50277"->R.drawable.model_dress_89
        "50279"->R.drawable.model_dress_90
        "50282"->R.drawable.model_dress_91
        "50296"->R.drawable.model_dress_white_82
        "50300"->R.drawable.model_dress_white_92
        "50301"->R.drawable.model_dress_white_93
        "50310"->R.drawable.model_dress_white_94
        "50311"->R.drawable.model_dress_white_95
        "50090"->R.drawable.model_dress_40
        "50091"->R.drawable.model_dress_32
        "50092"->R.drawable.model_dress_33
        "50093"->R.drawable.model_dress_34
        "50094"->R.drawable.model_dress_35
        "50095"->R.drawable.model_dress_36
        "50096"->R.drawable.model_dress_37
        "50097"->R.drawable.model_dress_38
        "50098"->R.drawable.model_dress_39
        "50110"->R.drawable.model_dress_50
        "50111"->R.drawable.model_dress_42
        "50112"->R.drawable.model_dress_43
        "50113"->R.drawable.model_dress_44
        "50114"->R.drawable.model_dress_45
        "50115"->R.drawable.model_dress_46
        "50116"->R.drawable.model_dress_47
        "50117"->R.drawable.model_dress_48
        "50118"->R.drawable.model_dress_49
        "50145"->R.drawable.model_dress_65
        "50146"->R.drawable.model_dress_53
        "50147"->R.drawable.model_dress_54
        "50148"->R.drawable.model_dress_55
        "50149"->R.drawable.model_dress_56
        "50150"->R.drawable.model_dress_57
        "50151"->R.drawable.model_dress_58
        "50152"->R.drawable.model_dress_59
        "50153"->R.drawable.model_dress_60
        "50154"->R.drawable.model_dress_61
        "50155"->R.drawable.model_dress_62
        "50156"->R.drawable.model_dress_63
        "50157"->R.drawable.model_dress_64
        "50158"->R.drawable.model_dress_51
        "50242"->R.drawable.model_dress_white_85
        "50243"->R.drawable.model_dress_white_86
        "50244"->R.drawable.model_dress_white_87
        else-> R.drawable.model_dress_50004
    }
    /**
     * Same ids as getDressDrawableRes; an unknown id falls back to dress_name_1.
     */
    private fun getDressName(id: String): String = AppUtil.getStringResource(when(id){
        "50005"-> R.string.dress_name_2
        "50006"-> R.string.dress_name_3
        "50007"-> R.string.dress_name_4
        "50008"-> R.string.dress_name_5
        "50009"-> R.string.dress_name_6
        "50010"-> R.string.dress_name_7
        "50011"-> R.string.dress_name_8
        "50012"-> R.string.dress_name_50012
        "50015"-> R.string.dress_name_12
        "50016"-> R.string.dress_name_13
        "50017"-> R.string.dress_name_50017
        "50018"-> R.string.dress_name_15
        "50019"-> R.string.dress_name_16
        "50020"-> R.string.dress_name_17
        "50021"-> R.string.dress_name_18
        "50022"-> R.string.dress_name_50022
        "50023"-> R.string.dress_name_50023
        "50050"-> R.string.dress_name_66
        "50052"-> R.string.dress_name_67
        "50054"-> R.string.dress_name_68
        "50062"-> R.string.dress_name_69
        "50065"-> R.string.dress_name_70
        "50069"-> R.string.dress_name_21
        "50070"-> R.string.dress_name_22
        "50071"-> R.string.dress_name_23
        "50072"-> R.string.dress_name_24
        "50073"-> R.string.dress_name_25
        "50074"-> R.string.dress_name_26
        "50075"-> R.string.dress_name_27
        "50076"-> R.string.dress_name_28
        "50077"-> R.string.dress_name_29
        "50078"-> R.string.dress_name_30
        "50089"-> R.string.dress_name_31
        "50109"-> R.string.dress_name_41
        "50162"-> R.string.dress_name_71
        "50167"-> R.string.dress_name_72
        "50170"-> R.string.dress_name_73
        "50179"-> R.string.dress_name_74
        "50181"-> R.string.dress_name_75
        "50184"-> R.string.dress_name_76
        "50192"-> R.string.dress_name_77
        "50196"-> R.string.dress_name_78
        "50203"-> R.string.dress_name_79
        "50205"-> R.string.dress_name_80
        "50208"-> R.string.dress_name_81
        "50234"-> R.string.dress_name_83
        "50239"-> R.string.dress_name_84
        "50253"-> R.string.dress_name_88
        "50277"-> R.string.dress_name_89
        "50279"-> R.string.dress_name_90
        "50282"-> R.string.dress_name_91
        "50296"-> R.string.dress_name_82
        "50300"-> R.string.dress_name_92
        "50301"-> R.string.dress_name_93
        "50310"-> R.string.dress_name_94
        "50311"-> R.string.dress_name_95
        "50090"-> R.string.dress_name_40
        "50091"-> R.string.dress_name_32
        "50092"-> R.string.dress_name_33
        "50093"-> R.string.dress_name_34
        "50094"-> R.string.dress_name_35
        "50095"-> R.string.dress_name_36
        "50096"-> R.string.dress_name_37
        "50097"-> R.string.dress_name_38
        "50098"-> R.string.dress_name_39
        "50110"-> R.string.dress_name_50
        "50111"-> R.string.dress_name_42
        "50112"-> R.string.dress_name_43
        "50113"-> R.string.dress_name_44
        "50114"-> R.string.dress_name_45
        "50115"-> R.string.dress_name_46
        "50116"-> R.string.dress_name_47
        "50117"-> R.string.dress_name_48
        "50118"-> R.string.dress_name_49
        "50145"-> R.string.dress_name_52
        "50146"-> R.string.dress_name_53
        "50147"-> R.string.dress_name_54
        "50148"-> R.string.dress_name_55
        "50149"-> R.string.dress_name_56
        "50150"-> R.string.dress_name_57
        "50151"-> R.string.dress_name_58
        "50152"-> R.string.dress_name_59
        "50153"-> R.string.dress_name_60
        "50154"-> R.string.dress_name_61
        "50155"-> R.string.dress_name_62
        "50156"-> R.string.dress_name_63
        "50157"-> R.string.dress_name_64
        "50158"-> R.string.dress_name_51
        "50242"-> R.string.dress_name_85
        "50243"-> R.string.dress_name_86
        "50244"-> R.string.dress_name_87
        else-> R.string.dress_name_1
    })
    /**
     * Maps a hairstyle id to its bundled model image, falling back to model_hairstyle_1;
     * getHairName must list the same ids for names to match.
     */
    private fun getHairDrawableRes(id: String): Int = when(id){
        "50079"->R.drawable.model_hairstyle_13
        "50099"->R.drawable.model_hairstyle_23
        "50119"->R.drawable.model_hairstyle_33
        "50025"->R.drawable.model_hairstyle_2
        "50026"->R.drawable.model_hairstyle_3
        "50027"->R.drawable.model_hairstyle_4
        "50028"->R.drawable.model_hairstyle_5
        "50029"->R.drawable.model_hairstyle_6
        "50030"->R.drawable.model_hairstyle_7
        "50031"->R.drawable.model_hairstyle_8
        "50032"->R.drawable.model_hairstyle_9
        "50033"->R.drawable.model_hairstyle_10
        "50034"->R.drawable.model_hairstyle_11
        "50035"->R.drawable.model_hairstyle_12
        "50080"->R.drawable.model_hairstyle_22
        "50081"->R.drawable.model_hairstyle_14
        "50082"->R.drawable.model_hairstyle_15
        "50083"->R.drawable.model_hairstyle_16
        "50084"->R.drawable.model_hairstyle_17
        "50085"->R.drawable.model_hairstyle_18
        "50086"->R.drawable.model_hairstyle_19
        "50087"->R.drawable.model_hairstyle_20
        "50088"->R.drawable.model_hairstyle_21
        "50100"->R.drawable.model_hairstyle_32
        "50101"->R.drawable.model_hairstyle_24
        "50102"->R.drawable.model_hairstyle_25
        "50103"->R.drawable.model_hairstyle_26
        "50104"->R.drawable.model_hairstyle_27
        "50105"->R.drawable.model_hairstyle_28
        "50106"->R.drawable.model_hairstyle_29
        "50107"->R.drawable.model_hairstyle_30
        "50108"->R.drawable.model_hairstyle_31
        "50120"->R.drawable.model_hairstyle_42
        "50121"->R.drawable.model_hairstyle_34
        "50122"->R.drawable.model_hairstyle_35
        "50123"->R.drawable.model_hairstyle_36
        "50124"->R.drawable.model_hairstyle_37
        "50125"->R.drawable.model_hairstyle_38
        "50126"->R.drawable.model_hairstyle_39
        "50127"->R.drawable.model_hairstyle_40
        "50128"->R.drawable.model_hairstyle_41
        "50129"->R.drawable.model_hairstyle_43
        "50130"->R.drawable.model_hairstyle_44
        "50131"->R.drawable.model_hairstyle_45
        "50132"->R.drawable.model_hairstyle_46
        "50133"->R.drawable.model_hairstyle_47
        "50134"->R.drawable.model_hairstyle_48
        "50135"->R.drawable.model_hairstyle_49
        "50136"->R.drawable.model_hairstyle_50
        "50137"->R.drawable.model_hairstyle_51
        "50138"->R.drawable.model_hairstyle_52
        "50139"->R.drawable.model_hairstyle_54
        "50141"->R.drawable.model_hairstyle_55
        "50142"->R.drawable.model_hairstyle_56
        "50143"->R.drawable.model_hairstyle_57
        "50144"->R.drawable.model_hairstyle_58
        else-> R.drawable.model_hairstyle_1
    }
    /**
     * Same ids as getHairDrawableRes; an unknown id falls back to hair_name_1.
     */
    private fun getHairName(id: String): String = AppUtil.getStringResource(when(id){
        "50079"-> R.string.hair_name_13
        "50099"-> R.string.hair_name_23
        "50119"-> R.string.hair_name_33
        "50025"-> R.string.hair_name_2
        "50026"-> R.string.hair_name_3
        "50027"-> R.string.hair_name_4
        "50028"-> R.string.hair_name_5
        "50029"-> R.string.hair_name_6
        "50030"-> R.string.hair_name_7
        "50031"-> R.string.hair_name_8
        "50032"-> R.string.hair_name_9
        "50033"-> R.string.hair_name_10
        "50034"-> R.string.hair_name_11
        "50035"-> R.string.hair_name_12
        "50080"-> R.string.hair_name_22
        "50081"-> R.string.hair_name_14
        "50082"-> R.string.hair_name_15
        "50083"-> R.string.hair_name_16
        "50084"-> R.string.hair_name_17
        "50085"-> R.string.hair_name_18
        "50086"-> R.string.hair_name_19
        "50087"-> R.string.hair_name_20
        "50088"-> R.string.hair_name_21
        "50100"-> R.string.hair_name_32
        "50101"-> R.string.hair_name_24
        "50102"-> R.string.hair_name_25
        "50103"-> R.string.hair_name_26
        "50104"-> R.string.hair_name_27
        "50105"-> R.string.hair_name_28
        "50106"-> R.string.hair_name_29
        "50107"-> R.string.hair_name_30
        "50108"-> R.string.hair_name_31
        "50120"-> R.string.hair_name_42
        "50121"-> R.string.hair_name_34
        "50122"-> R.string.hair_name_35
        "50123"-> R.string.hair_name_36
        "50124"-> R.string.hair_name_37
        "50125"-> R.string.hair_name_38
        "50126"-> R.string.hair_name_39
        "50127"-> R.string.hair_name_40
        "50128"-> R.string.hair_name_41
        "50129"-> R.string.hair_name_43
        "50130"-> R.string.hair_name_44
        "50131"-> R.string.hair_name_45
        "50132"-> R.string.hair_name_46
        "50133"-> R.string.hair_name_47
        "50134"-> R.string.hair_name_48
        "50135"-> R.string.hair_name_49
        "50136"-> R.string.hair_name_50
        "50137"-> R.string.hair_name_51
        "50138"-> R.string.hair_name_52
        "50139"-> R.string.hair_name_53
        "50141"-> R.string.hair_name_55
        "50142"-> R.string.hair_name_56
        "50143"-> R.string.hair_name_57
        "50144"-> R.string.hair_name_58
        else-> R.string.hair_name_1
    })

    /**
     * Stores the generation task id on the dress row of the current photo; it comes back through
     * DressGuideData, and handleCrossDress with a task id other than -1 queries that task instead
     * of starting a new one.
     */
    private suspend fun updateDressGuide(dressId: String, taskId: Long){
        AppLog.logDebug(TAG, "updateDressGuide dressId=$dressId ; taskId=$taskId")
        QDatabase.instance.dao.updateDressGuideTaskId(args.imgPath, dressId, taskId)
    }

    /**
     * Same as updateDressGuide, for the hairstyle row of the current photo.
     */
    private suspend fun updateHairstyleGuide(hairstyleId: String, taskId: Long){
        AppLog.logDebug(TAG, "updateHairstyleGuide hairstyleId=$hairstyleId ; taskId=$taskId")
        QDatabase.instance.dao.updateHairstyleGuideTaskId(args.imgPath, hairstyleId, taskId)
    }

    // generateType 0: dress, 1: hairstyle
    suspend fun updateQueueState(generateType: Int, styleId: Int, taskId: Long) {
        // The style id is turned into a string to match the guide id columns; a generateType other
        // than 0 or 1 writes nothing.
        when (generateType) {
            0 -> withContext(Dispatchers.IO) {
                updateDressGuide("$styleId", taskId)
            }
            1 -> withContext(Dispatchers.IO) {
                updateHairstyleGuide("$styleId", taskId)
            }
        }
    }

    /**
     * Emits the looks result built from the row stored for imgPath (an empty path uses
     * args.imgPath). Without a stored row nothing is emitted and share status is left unchanged.
     */
    fun getAnalyseAdResult(imgPath: String = "") {
        viewModelScope.launch(Dispatchers.IO) {
            val path = if (imgPath.isEmpty()) args.imgPath else imgPath
            val analyseResult = QDatabase.instance.dao.getAnalyseResultByImgPath(path)
            AppLog.logDebug(TAG, "getAnalyseResult data=$analyseResult")
            if (analyseResult != null) {
                shareStatus = analyseResult.attributeType1
                looksAdTypeResultF.emit(FaceUiHelper.buildLooksTypeResult(analyseResult))
            }
        }
    }

    /**
     * Works like getAnalyseAdResult but emits on looksTypeResultF; shareStatus is written from the
     * IO dispatcher here.
     */
    fun getAnalyseResult(imgPath: String = "") {
        viewModelScope.launch(Dispatchers.IO) {
            val path = if (imgPath.isEmpty()) args.imgPath else imgPath
            val analyseResult = QDatabase.instance.dao.getAnalyseResultByImgPath(path)
            AppLog.logDebug(TAG, "getAnalyseResult data=$analyseResult")
            if (analyseResult != null) {
                shareStatus = analyseResult.attributeType1
                looksTypeResultF.emit(FaceUiHelper.buildLooksTypeResult(analyseResult))
            }
        }
    }

    /**
     * The database read runs on IO and the emission on the scope's default dispatcher. No
     * empty-path fallback and no share status update, unlike the other lookups.
     */
    fun getFirstAnalyseResult(imgPath: String) {
        viewModelScope.launch {
            val analyseResult = withContext(Dispatchers.IO) {
                QDatabase.instance.dao.getAnalyseResultByImgPath(imgPath)
            }
            if (analyseResult != null) {
                firstLooksTypeResultF.emit(FaceUiHelper.buildLooksTypeResult(analyseResult))
            }
        }
    }

    /**
     * Merges a new analysis into the stored row for imagePath and writes it back; without a stored
     * row nothing happens. Each new score that is null falls back to the stored one, and the skin
     * score falls back to one computed from the base result. The composite score is built only
     * from the stored face and potential scores plus this skin score, so a new faceScore does not
     * enter it. When a base result is given, a skin-analysis row with both results encrypted is
     * also inserted.
     */
    fun uploadAnalyseResult(
        imagePath: String,
        analysisResultScore: AnalysisResultScore?,
        facePlusPlusBaseResult: FacePlusPlusBaseResult?,
        facePlusPlusProResult: FacePlusPlusProResult?
    ) {
        viewModelScope.launch {
            //load AnalyseResult from currentImgPath.
            val result = QDatabase.instance.dao.getAnalyseResultByImgPath(imagePath)
            AppLog.logDebug("FaceAnalyseResultViewModel","emit LooksTypeResult")
            if(result != null){
                val compositeScore = analysisResultScore?.compositeScore
                val lead = analysisResultScore?.lead
                val faceScore:Int? = analysisResultScore?.faceScore
                var potentialScore:Int? = analysisResultScore?.potentialScore
                var skinScore:Int? = analysisResultScore?.skinScore
                var femaleScore:Float? = analysisResultScore?.femaleScore
                var maleScore:Float? = analysisResultScore?.maleScore

                val previousScore:Int?= result.faceScore
                val previousPotentialScore:Int? = result.potentialScore
                val previousFemaleScore:Float? = result.femaleScore
                val previousMaleScore:Float? = result.maleScore

                //如果本次美丽度分析器没有返回结果，但数据库记录上可能有值
                var thisFaceScore:Int? = faceScore ?: previousScore
                if(potentialScore == null){
                    potentialScore = previousPotentialScore
                }
                femaleScore = femaleScore ?: previousFemaleScore
                maleScore = maleScore ?: previousMaleScore

                //总得分由数据库记录的颜值分、潜力分和本次肤质分算出
                var thisSkinScore:Int? = skinScore ?: facePlusPlusBaseResult?.let { FaceScoreUtils.computeSkinScore(it) }
                // Stored face 80, stored potential 70 and skin 60 give blendScore3(80, 70, 60); if
                // any of the three is null the composite stays null.
                val resultScore:Int? = if( previousScore != null && previousPotentialScore != null && thisSkinScore != null){
                    FaceScoreUtils.blendScore3(previousScore,previousPotentialScore,thisSkinScore)
                } else {null}

                val thisPotentialScore:Int? = potentialScore
                // A given lead wins; otherwise a lead is drawn from the composite score, and it
                // stays null when the composite is null.
                val thisLead:Float? = lead ?: resultScore?.let { FaceScoreUtils.randomBeautyScore(it) }
                val thisSkinLead:Float? = thisSkinScore?.let { FaceScoreUtils.randomBeautyScore(it) }

                //本次评分更新数据库 bean info to db
                QDatabase.instance.dao.updateAnalyseResultScore(imagePath,resultScore,thisLead,
                    thisFaceScore,thisPotentialScore,thisSkinScore,femaleScore,maleScore)

                //本次肤质结果插入数据库：bean info to db
                if(facePlusPlusBaseResult!=null){
                    val skinAnalyst = SkinAnalysis(
                        imgPath = imagePath,
                        fileMd = result.fileMd,
                        skinScore = thisSkinScore,
                        potentialScore = thisPotentialScore,
                        lead = thisSkinLead,
                        baseJson = AesStringCodec.encryptToBytes(SignInRewardHelper.toJson2(facePlusPlusBaseResult)),
                        proJson = facePlusPlusProResult?.let { AesStringCodec.encryptToBytes(SignInRewardHelper.toJson2(
                            it
                        )) }
                    )
                    QDatabase.instance.dao.insertSkinAnalysis(skinAnalysis = skinAnalyst)
                }
            }
        }
    }

    /**
     * Same flow as uploadAnalyseResult, but a missing score is derived from the other scores
     * instead of reused. The face score comes from the female and male scores with the stored
     * gender, the potential score from the face score, and the composite from the three newly
     * worked-out values. Female and male scores still fall back to the stored row.
     */
    fun uploadOldUserAnalyseResult(
        imagePath: String,
        analysisResultScore: AnalysisResultScore?,
        facePlusPlusBaseResult: FacePlusPlusBaseResult?,
        facePlusPlusProResult: FacePlusPlusProResult?
    ){
        viewModelScope.launch {
            //load AnalyseResult from currentImgPath.
            val result = QDatabase.instance.dao.getAnalyseResultByImgPath(imagePath)
            AppLog.logDebug("FaceAnalyseResultViewModel","emit LooksTypeResult")
            if(result != null){
                val oldVerFemaleScore = analysisResultScore?.femaleScore ?: result.femaleScore
                val oldVerMaleScore = analysisResultScore?.maleScore ?: result.maleScore

                // The elvis binds to the whole if expression: a given faceScore wins, otherwise
                // averageScore runs only when both female and male scores exist.
                val oldVerFaceScore:Int? = analysisResultScore?.faceScore?:
                if(oldVerFemaleScore != null && oldVerMaleScore != null){
                    FaceScoreUtils.averageScore(oldVerFemaleScore,oldVerMaleScore, result.gender)
                } else {null}

                // A given potentialScore wins; otherwise randomSkinScore derives one from the face
                // score, and it stays null when the face score is null.
                val oldVerPotentialScore:Int? = analysisResultScore?.potentialScore ?:
                oldVerFaceScore?.let {
                    FaceScoreUtils.randomSkinScore(it)
                }

                val oldVerSkinScore:Int? = analysisResultScore?.skinScore ?:
                facePlusPlusBaseResult?.let { FaceScoreUtils.computeSkinScore(it) }

                val oldVerSkinLead:Float? = oldVerSkinScore?.let {
                    FaceScoreUtils.randomBeautyScore(it)
                }

                // Unlike uploadAnalyseResult, the composite is built from the values just worked
                // out rather than the stored face and potential scores.
                val oldVerCompositeScore = if (oldVerFaceScore != null &&
                    oldVerPotentialScore != null &&
                    oldVerSkinScore != null){
                    FaceScoreUtils.blendScore3(oldVerFaceScore,oldVerPotentialScore,oldVerSkinScore)
                } else {null}
                val oldVerLead:Float?= analysisResultScore?.lead ?:
                oldVerCompositeScore?.let {
                    FaceScoreUtils.randomBeautyScore(it)
                }

                //本次评分更新数据库
                QDatabase.instance.dao.updateAnalyseResultScore(
                    imgPath = imagePath,
                    compositeScore = oldVerCompositeScore,
                    lead = oldVerLead,
                    faceScore = oldVerFaceScore,
                    potentialScore = oldVerPotentialScore,
                    skinScore = oldVerSkinScore,
                    femaleScore = oldVerFemaleScore,
                    maleScore = oldVerMaleScore
                )

                //本次肤质结果插入数据库
                if(facePlusPlusBaseResult!=null){
                    val skinAnalyst = SkinAnalysis(
                        imgPath = imagePath,
                        fileMd = result.fileMd,
                        skinScore = oldVerSkinScore,
                        potentialScore = oldVerPotentialScore,
                        lead = oldVerSkinLead,
                        baseJson = AesStringCodec.encryptToBytes(SignInRewardHelper.toJson2(facePlusPlusBaseResult)),
                        proJson = facePlusPlusProResult?.let { AesStringCodec.encryptToBytes(
                            SignInRewardHelper.toJson2(it)) }
                    )
                    QDatabase.instance.dao.insertSkinAnalysis(skinAnalysis = skinAnalyst)
                }
            }
        }
    }

    /**
     * Marks indices 0, 3, 6 and so on, so every third item starting from the first.
     */
    private fun isHighlightIndex(index: Int): Boolean = index % 3 == 0

    /**
     * Builds UI items from the dress rows and emits them on the flow chosen by taskType. During
     * the new-user window a non-VIP user sees only the first row; subList(0, 1) then needs at
     * least one row and throws IndexOutOfBoundsException on an empty list. Names and model images
     * come from the id maps above. The emission is launched, so this method returns before any
     * collector sees the list.
     */
    fun emitDressGuideData(
        dbData: List<DressGuide>,
        taskType: Int
    ){
        val dataList = mutableListOf<DressGuideData>()
        val isVip = PrivilegeManager.isVipActive()
        val isNewUserWelfare = TimeUtil.isBeforeAdSubLimit()
        val tempDbData = if (isNewUserWelfare && !PrivilegeManager.isVipActive()){
            dbData.subList(0, 1)
        } else {
            dbData
        }
        tempDbData.forEachIndexed { index, it ->
            dataList.add(
                DressGuideData(
                    it.imgPath,
                    it.dressId,
                    getDressName(it.dressId),
                    it.resultImgPath,
                    getDressDrawableRes(it.dressId),
                    isVip, it.fit,
                    it.taskId,
                    false,
                    isHighlightIndex(index)
                )
            )
        }
        // MORE, ANALYSE_RESULT and SHARE ordinals pick their own flow; any other taskType goes to
        // the Limit flow.
        viewModelScope.launch {
            when(taskType){
                TaskType.MORE.ordinal->{
                    dressGuideDataListF.emit(dataList)
                }
                TaskType.ANALYSE_RESULT.ordinal->{
                    dressGuideDataListResultF.emit(dataList)
                }
                TaskType.SHARE.ordinal->{
                    dressGuideDataListShareF.emit(dataList)
                }
                else->{
                    dressGuideDataListLimitF.emit(dataList)
                }
            }
        }
    }

    /**
     * The stored result path becomes resultImgPath in DressGuideData, which fillAnalyseTemplate
     * prefers over the bundled model image.
     */
    private suspend fun handleDressSucceed(dressId: String, resultImgPath: String) {
        AppLog.logDebug(TAG, "handleDressSucceed dressId=$dressId ; resultImgPath=$resultImgPath")
        QDatabase.instance.dao.updateDressGuideResult(args.imgPath, dressId, resultImgPath)
    }

    /**
     * Hairstyle counterpart of emitDressGuideData, with the same truncation rule, the same
     * at-least-one-row need and the same flow choice.
     */
    fun emitHairstyleGuideData(
        dbData: List<HairstyleGuide>,
        taskType: Int
    ) {
        val dataList = mutableListOf<HairstyleGuideData>()
        val isVip = PrivilegeManager.isVipActive()
        val isNewUserWelfare = TimeUtil.isBeforeAdSubLimit()
        val tempDbData = if (isNewUserWelfare && !PrivilegeManager.isVipActive()){
            dbData.subList(0, 1)
        } else {
            dbData
        }
        tempDbData.forEachIndexed { index, it ->
            dataList.add(
                HairstyleGuideData(
                    it.imgPath,
                    it.hairstyleId,
                    getHairName(it.hairstyleId),
                    it.resultImgPath,
                    getHairDrawableRes(it.hairstyleId),
                    isVip, it.fit,
                    it.taskId,
                    false,
                    isHighlightIndex(index)
                )
            )
        }
        viewModelScope.launch {
            when(taskType){
                TaskType.MORE.ordinal->{
                    hairstyleGuideDataListF.emit(dataList)
                }
                TaskType.ANALYSE_RESULT.ordinal->{
                    hairstyleGuideDataListResultF.emit(dataList)
                }
                TaskType.SHARE.ordinal->{
                    hairstyleGuideDataListShareF.emit(dataList)
                }
                else->{
                    hairstyleGuideDataListLimitF.emit(dataList)
                }
            }
        }
    }

    /**
     * Blocking export of the share video; saveVideo runs it on IO. When the output file exists and
     * its completion mark is set, both listeners get true and nothing is rendered. Otherwise both
     * first get false, the template is filled and each frame is drained and encoded in turn, and a
     * final drain flushes the stream. The finally block releases the encoder, surface and muxer
     * whenever an encoder was created, also when filling or encoding throws.
     */
    private fun exportVideo(
        dressGuideData: List<DressGuideData>,
        hairstyleGuideData: List<HairstyleGuideData>,
        result: LooksTypeResult
    ) {
        try {
            val outputAboutPath = FileUtil.getShareVideoFile("${result.imgPath.substringAfterLast("/").substringBeforeLast(".")}.mp4")
            val isComplete = SharedPrefsUtil.getBooleanWithDefault(outputAboutPath.path, false)
            if (outputAboutPath.exists() && isComplete){
                videoStateListener?.invoke(true)
                videoStateListenerExtra?.invoke(true)
            } else {
                videoStateListener?.invoke(false)
                videoStateListenerExtra?.invoke(false)
                //开始填充数据到PAG内存器
                fillAnalyseTemplate(dressGuideData, hairstyleGuideData, result)
                // Same frame count as in encodeFrame; a 10 s composition at 30 fps gives 300
                // iterations.
                val duration = (pagFile!!.duration() * pagFile!!.frameRate() / 1000000).toInt()
                for (i in 0 until duration) {
                    // Draining before each frame moves the output of earlier frames out so the
                    // encoder keeps accepting new ones.
                    drainEncoder(false)
                    encodeFrame(i, outputAboutPath)
                    AppLog.logDebug(VIDEO_TAG, "sending frame $i to encoder")
                }
                // Sends end of input and waits for the end-of-stream buffer so the muxer gets
                // every frame.
                drainEncoder(true)
            }
        } finally {
            if (encoder != null) {
                releaseEncoder()
            }
        }
        AppLog.logDebug(VIDEO_TAG, "encode finished!!! \n")
    }

    /**
     * The most recent export coroutine. exportVideo has no suspension points, so cancelling this
     * job takes effect only after the export returns.
     */
    private var saveVideoJob: Job? = null

    fun getSaveVideoJob() = saveVideoJob

    /**
     * Each call replaces saveVideoJob. The export reads and writes the shared video fields, so
     * those fields fit only one export at a time.
     */
    fun saveVideo(
        dressGuideData: List<DressGuideData>,
        hairstyleGuideData: List<HairstyleGuideData>,
        mLooksTypeResult: LooksTypeResult,
    ){
        saveVideoJob = viewModelScope.launch {
            withContext(Dispatchers.IO){
                exportVideo(dressGuideData, hairstyleGuideData, mLooksTypeResult)
            }
        }
    }

    /**
     * Starts or resumes one cross-dress generation for the current photo. While generateTask is
     * set it only re-emits status 0 with the running task. A taskId other than -1 resumes polling
     * that task. Otherwise the photo's stored upload URL is reused when it is recent enough, or
     * the photo is uploaded again first, and crossDress is started with the URL.
     */
    fun handleCrossDress(generateType:Int, hairStyle: Int, taskId: Long) {
        AppLog.logDebug(TAG, "handleCrossDress generateType=$generateType ; hairStyle=$hairStyle")
        if (generateTask != null){
            AppLog.logDebug(TAG, "GENERATE_STATUS_ING")
            viewModelScope.launch {
                imgGenerateStatusF.emit(ImgGenerateStatusData(0, generateTask)) // 0: generating
            }
        } else {
            // viewModelScope runs on the main dispatcher in immediate mode, so when called from
            // the main thread generateTask is set before launch returns, and a second call right
            // after already sees it.
            viewModelScope.launch {
                generateTask = ImgGenerateData(
                    generateType = generateType,
                    imgPath = args.imgPath,
                    generateId = "$hairStyle"
                )
                if (taskId != -1L) {
                    crossDressQuery(taskId, generateType, hairStyle)
                } else {
                    val oldUser = QDatabase.instance.dao.getAnalyseResultByImgPath(args.imgPath)
                    AppLog.logDebug(TAG, "ossInsertTime = ${oldUser?.ossInsertTime}")
                    AppLog.logDebug(TAG, "ossImgKey = ${oldUser?.ossImgKey}")
                    AppLog.logDebug(TAG, "ossImgUrl = ${oldUser?.ossImgUrl}")
                    // No stored row, an insert time of 0 or less, or a day difference above 3
                    // forces a new upload; a difference of exactly 3 still reuses the stored URL.
                    if (oldUser == null || oldUser.ossInsertTime <= 0L || TimeUtil.getDayDifference(oldUser.ossInsertTime, System.currentTimeMillis()) > 3) {//过期了需要重新上传
                        AppLog.logDebug(TAG, "上传图片到 AliOss")
                        try {
                            val imageUri = File(args.imgPath).toUri()
                            // crossDress is started for each URL the upload flow emits. An upload
                            // exception clears the task through onCrossDressFailed.
                            Repository.uploadFile(imageUri).flowOn(Dispatchers.IO)
                                .collect { result ->
                                    QDatabase.instance.dao.updateAnalyseResultOss(args.imgPath, System.currentTimeMillis(), result.objectName, result.fileUrl)
                                    crossDress(result.fileUrl, hairStyle, generateType)
                                }
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so that leaving the scope is not reported
                            // as a failed generation.
                            throw e
                        } catch (e: Exception) {
                            e.printStackTrace()
                            onCrossDressFailed()
                        }
                    } else {//直接换脸逻辑
                        // oldUser is non-null here because the condition above failed; its stored
                        // URL is passed on without uploading.
                        crossDress(oldUser.ossImgUrl, hairStyle, generateType)
                    }
                }
            }
        }
    }

    /**
     * At most one delayed query is pending: a previous one is cancelled before the new one is
     * scheduled. The server's queue_time is in seconds.
     */
    fun scheduleQueueQuery(generateType: Int, hairStyle: Int, taskId: Long, delay: Int) {
        renderJob?.cancel()
        renderJob = viewModelScope.launch { crossDressQueryDelay(delay, generateType, hairStyle, taskId) }
    }

    fun launchCrossDressQuery(generateType: Int, hairStyle: Int, taskId: Long) {
        // This query is not kept in renderJob, so cancelRenderJob and scheduleQueueQuery cannot
        // stop it.
        viewModelScope.launch { crossDressQuery(taskId, generateType, hairStyle) }
    }

    /**
     * Emits failure for the current task and only then clears it. Because emit suspends until
     * collectors take the value, a handleCrossDress call in between still sees the task and
     * reports status 0.
     */
    fun onCrossDressFailed() {
        AppLog.logDebug(TAG, "onCrossDressFailed")
        viewModelScope.launch {
            imgGenerateStatusF.emit(
                ImgGenerateStatusData(
                    generateStatus = 1, // 1: generate failed
                    imgGenerateData = generateTask
                )
            )
            generateTask = null
        }
    }

    /**
     * Downloads fileUrl into a CROSS_DRESS folder under the app cache, named after the current
     * time in milliseconds, and returns that file. Both streams are closed by use. Errors from the
     * request or the copy come out as exceptions rather than a null result.
     */
    private suspend fun downloadImage(fileUrl: String): File? {
        AppLog.logDebug(TAG, "downLoadImg fileUrl=$fileUrl")
        val dir = File(AppUtil.getCacheDirectory(), "CROSS_DRESS")
        val body = RetrofitFactory.instance.basicApi.downloadUrl(fileUrl)
        return File(dir.apply { mkdirs() }, System.currentTimeMillis().toString()).apply { outputStream().use { out -> body.byteStream().use { input -> input.copyTo(out) } } }
    }

    /**
     * process_result is the result image's URL. Success is not emitted on imgGenerateStatusF. It is
     * only recorded as the result path in the dress or hairstyle guide row, after which
     * generateTask is cleared.
     */
    suspend fun onProcessResult(processResult: String, generateType: Int, hairStyle: Int) {
        try {
            // The download runs on IO; any exception from it falls into the catch below and ends
            // in onCrossDressFailed.
            val file = withContext(Dispatchers.IO) {
                downloadImage(processResult)
            }
            if (file == null) {
                onCrossDressFailed()
            } else {
                // A generateType other than 0 or 1 records nothing, yet the task is still cleared
                // below.
                when(generateType){
                    0->withContext(Dispatchers.IO) {
                        handleDressSucceed("$hairStyle", file.absolutePath)
                    }
                    1->withContext(Dispatchers.IO) {
                        handleHairSucceed("$hairStyle", file.absolutePath)
                    }
                }
                generateTask = null
            }
        } catch (e: CancellationException) {
            // Rethrown so that scope cancellation does not emit a failure status.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            onCrossDressFailed()
        }
    }

    /**
     * Stores the downloaded result path on the hairstyle row of the current photo, the counterpart
     * of handleDressSucceed.
     */
    private suspend fun handleHairSucceed(hairstyleId: String, resultImgPath: String) {
        AppLog.logDebug(TAG, "handleHairSucceed hairstyleId=$hairstyleId ; resultImgPath=$resultImgPath")
        QDatabase.instance.dao.updateHairstyleGuideResult(args.imgPath, hairstyleId, resultImgPath)
    }

    companion object {
        private const val TAG = "FaceAnalyseResultViewModel"
        /**
         * Tag shared by all logs of the video export path.
         */
        private const val VIDEO_TAG = "ShareDialogFragment"
    }
}
