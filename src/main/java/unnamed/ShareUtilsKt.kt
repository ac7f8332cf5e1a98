/*
 * Builds the end-of-game result screen and its share flow, and also holds unrelated top-level
 * helpers. showResultShareDialog compares the player's score with a target to pick a ResultState
 * and shows a popup. Sharing reads the captureBounds state that the screen passes to its top bar
 * and content: drawViewToBitmap crops the drawn view to those bounds, then shareResultImage saves
 * the image through saveBitmapForSharing and sends its content URI in a chooser intent.
 * withTimeoutOrNull creates a TimeoutCoroutine that runCoroutine starts and settles,
 * copyResourceToFile delegates to copyToFile, and showContentWithLayout installs the owners that
 * showWithViewModel reads. The remaining helpers convert between integer codes, enums, packed
 * floats, byte streams, font data, vector trees and settings messages.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.ralnolor.mentalmath.R
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Objects
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Composes the result screen and, while the view model's showResult flow is true, a popup on top
 * of it. All paddings and text sizes are fixed fractions of the window height in dp. The popup's
 * outcome, message and sound all come from one ResultState computed from the secondary stats and
 * the target score.
 */
@Composable
fun showResultShareDialog(shareResult: ShareResult) {
    val context = LocalContext.current
    val view = LocalView.current
    // Window height converted to dp and kept as a plain float. For an 800 dp window the title is
    // 30.4 sp, the body 25.6 sp and the caption 19.2 sp, and the paddings are 72, 45.6 and 36.8.
    val screenHeight = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.height.toDp() }.value
    val scope = rememberCoroutineScope()
    val largePadding = 0.09f * screenHeight
    val mediumPadding = screenHeight * 0.057f
    val smallPadding = screenHeight * 0.046f
    val titleSizeValue = screenHeight * 0.038f
    val titleSize = titleSizeValue.sp
    val bodySizeValue = 0.032f * screenHeight
    val bodySize = bodySizeValue.sp
    val captionSize = (screenHeight * 0.024f).sp
    // The double-bang throws NullPointerException when no owner has been provided, so this screen
    // must be composed under one.
    val owner = LocalViewModelOwner.current!!
    val factory = rememberViewModelFactory(factorySourceOf(owner))
    val extras = defaultExtras(owner)
    val viewModel = createViewModel(ShareViewModel::class, owner, factory, extras) as ShareViewModel
    val shareChallengeText = stringResource(R.string.share_challenge)
    // Starts as null and is handed to both the top bar and the content. drawViewToBitmap returns
    // null while it is still null, so sharing before the bounds are set produces no image.
    val captureBounds = remember { mutableStateOf<ViewBounds?>(null) }
    val expandedState = remember { mutableStateOf(false) }
    val listState = rememberResultListState()
    val isVisible = collectAsMutableState(viewModel.visible).value
    // The header stats come from primary once isReady is true and from secondary before that.
    val stats: GameStats = if (collectAsMutableState(viewModel.isReady).value) {
        collectAsMutableState(viewModel.primary).value
    } else {
        collectAsMutableState(viewModel.secondary).value
    }
    Scaffold(
        topBar = {
            ResultTopBar(
                bodySize, titleSizeValue, viewModel, scope, listState, view, context,
                shareChallengeText, stats, captureBounds
            )
        }
    ) { padding ->
        ResultContent(
            padding, listState, viewModel, isVisible, shareResult, mediumPadding, largePadding,
            titleSize, bodySize, captionSize, smallPadding, bodySizeValue, titleSizeValue,
            expandedState, captureBounds
        )
    }
    val showResultState = collectAsMutableState(viewModel.showResult)
    val timeoutState = collectAsMutableState(viewModel.timeout)
    val scoreState = collectAsMutableState(viewModel.score)
    // The player's score is always taken from secondary, whatever isReady says.
    val playerScore = collectAsMutableState(viewModel.secondary).value.score
    if (showResultState.value) {
        val targetScore = scoreState.value.toFloat()
        val timeoutValue = timeoutState.value.toLong()
        // A negative target means the result is still pending. Otherwise the ratio player/target
        // picks the state. With target 50: 56 gives 1.12, BIG_WIN; 52 gives 1.04, CLOSE_WIN;
        // exactly 50 gives DRAW; 46 gives 0.92, CLOSE_DEFEAT; 40 gives 0.8, DEFEAT. A zero target
        // skips the division: a positive player score is WIN_ZERO and anything else is DRAW_ZERO.
        val resultState = when {
            targetScore < 0f -> ResultState.PENDING
            targetScore == 0f && playerScore > 0f -> ResultState.WIN_ZERO
            targetScore == 0f && playerScore <= 0f -> ResultState.DRAW_ZERO
            else -> {
                val ratio = playerScore / targetScore
                when {
                    ratio > 1.1f -> ResultState.BIG_WIN
                    ratio > 1f -> ResultState.CLOSE_WIN
                    // An exact float comparison, so only a ratio of exactly 1 counts as a draw.
                    ratio == 1f -> ResultState.DRAW
                    ratio >= 0.9f -> ResultState.CLOSE_DEFEAT
                    else -> ResultState.DEFEAT
                }
            }
        }
        val imageRes = resultState.imageRes
        val color = resultState.color
        val title = stringResource(resultState.label)
        // Only the first entry of the state's message list is used.
        val messageFormat = stringResource(resultState.messages.first())
        // formats with Latin digits regardless of the default numbering system
        val message = if (targetScore < 0f) {
            // The pending branch passes only the player score and the timeout, so the PENDING
            // message format must take exactly those two arguments in that order.
            String.format(
                Locale.forLanguageTag(Locale.getDefault().toLanguageTag() + "-u-nu-latn"),
                messageFormat,
                formatScore(playerScore),
                timeoutValue
            )
        } else {
            String.format(
                Locale.forLanguageTag(Locale.getDefault().toLanguageTag() + "-u-nu-latn"),
                messageFormat,
                formatScore(playerScore),
                formatScore(targetScore),
                timeoutValue
            )
        }
        val sound = resultState.sound
        val popupData = ResultPopupData(imageRes, color, title, message, sound)
        // Chooses between the two share strings with the same negative-target test as the popup
        // message. The waiting text has no target score.
        val shareMessage = if (scoreState.value.toFloat() < 0f) {
            val waitingFormat = stringResource(R.string.result_share_message_waiting)
            String.format(
                Locale.forLanguageTag(Locale.getDefault().toLanguageTag() + "-u-nu-latn"),
                waitingFormat,
                formatScore(playerScore),
                timeoutState.value.toLong()
            )
        } else {
            val shareFormat = stringResource(R.string.result_share_message)
            String.format(
                Locale.forLanguageTag(Locale.getDefault().toLanguageTag() + "-u-nu-latn"),
                shareFormat,
                formatScore(playerScore),
                formatScore(scoreState.value.toFloat()),
                timeoutState.value.toLong()
            )
        }
        // Keyed on the sound, so the sound plays once when the popup appears and again only if the
        // outcome's sound changes. Recompositions with the same result do not replay it.
        LaunchedEffect(sound) {
            viewModel.playSound(sound)
        }
        val popupTextSize = (0.018f * screenHeight).sp
        val confirmationText = stringResource(R.string.result_popup_confirmation_text)
        val okText = stringResource(R.string.ok)
        val popupColor = Palette.popupColor
        // Each callback is remembered against the values it captures, so the popup receives the
        // same lambda until one of those values changes.
        val onDismiss = remember<() -> Unit>(viewModel) {
            { viewModel.dismiss() }
        }
        // shareMessage is one of the keys, so a score change rebuilds the callback and it never
        // shares a stale text.
        val onShare = remember<() -> Unit>(viewModel, scope, listState, view, context, shareMessage) {
            {
                scope.launch {
                    // A null bitmap, from missing bounds or a view that is not laid out, ends the
                    // share silently.
                    val bitmap = drawViewToBitmap(view, captureBounds)
                    if (bitmap != null) {
                        shareResultImage(context, bitmap, shareMessage)
                    }
                }
            }
        }
        val onConfirm = remember<() -> Unit>(viewModel) {
            { viewModel.confirm() }
        }
        // The same popup color is passed for both color parameters.
        ResultPopup(
            onDismiss, onShare, onConfirm, bodySize, popupTextSize, title, message,
            confirmationText, okText, popupColor, popupColor
        ) {
            ResultPopupContent(popupData, screenHeight)
        }
    }
    val backOwner = currentBackDispatcherOwner()
    val backDispatcher = if (backOwner != null) backOwner.dispatcher else null
    // A Unit key starts this effect once per entry into composition. handleResultBack keeps the
    // isVisible and backDispatcher values from that first composition, and later changes to them
    // do not restart it.
    LaunchedEffect(Unit) {
        handleResultBack(backDispatcher, isVisible, viewModel, shareResult)
    }
}
/**
 * Draws the whole view into an ARGB_8888 bitmap of the view's size, then crops it to the stored
 * bounds. Returns null when no bounds are stored or the view has not been laid out yet, and only
 * logs a warning in the second case.
 */
fun drawViewToBitmap(
    view: View,
    bounds: MutableState<ViewBounds?>
): Bitmap? {
    val value = bounds.value ?: return null
    val config = Bitmap.Config.ARGB_8888
    if (view.isLaidOut) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, config)
        val canvas = Canvas(bitmap)
        // Undoing the scroll offset makes the bitmap match what is visible on screen, so the
        // bounds line up with the drawn pixels.
        canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
        view.draw(canvas)
        val rect = boundsOf(value, true)
        // cropped region: left, top, right (clamped to available width), bottom (clamped to available height)
        val top = rect.top
        val left = rect.left
        // The origin is clamped into the bitmap, but the width and height come from the unclamped
        // rect and are only cut to the space left. For a 1080x1920 bitmap and a rect (-20, 100,
        // 1100, 2000): x=0, y=100, the width 1120 becomes 1080 and the height 1900 becomes 1820. A
        // crop size of zero or less makes createBitmap throw.
        val x = coerceIn(left.toInt(), 0, bitmap.width)
        val y = coerceIn(top.toInt(), 0, bitmap.height)
        val width = (rect.right - left).toInt()
        val availableWidth = bitmap.width - x
        val croppedWidth = if (width > availableWidth) availableWidth else width
        val height = (rect.bottom - top).toInt()
        val availableHeight = bitmap.height - y
        return Bitmap.createBitmap(bitmap, x, y, croppedWidth, if (height > availableHeight) availableHeight else height)
    }
    Logger.warn("View needs to be laid out before calling drawToBitmap()")
    return null
}
/**
 * Writes the bitmap as a PNG to a fixed file under the cache's images folder, replacing any
 * earlier share image. It then builds a content URI by hand: it picks the FileProvider root that
 * most deeply contains the file and joins that root's key with the path below it. Returns null if
 * the canonical path fails or no root matches. A failure to create the directory or open the file
 * is not caught here and reaches the caller as an exception.
 */
fun saveBitmapForSharing(context: Context, bitmap: Bitmap): Uri? {
    val directory = File(context.cacheDir, "images")
    directory.mkdirs()
    val imageFile = File(directory, "shared_image.png")
    // PNG is lossless, so the quality value of 100 has no effect on the output.
    FileOutputStream(imageFile).use { stream ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    }
    // The authority is the package name plus ".fileprovider", so a provider with that authority
    // must be declared for the path strategy to resolve.
    val strategy = FileProvider.getPathStrategy(context, context.packageName + ".fileprovider", 0)
    val canonicalPath: String = try {
        // The canonical path resolves symbolic links, so the prefix test below compares the file
        // with the roots in the same resolved form.
        imageFile.canonicalPath
    } catch (e: IOException) {
        Logger.warnFile(imageFile, "Failed to resolve canonical path for ")
        return null
    }
    var entry: Map.Entry<String, File>? = null
    // When several roots contain the file, the longest root path wins. With roots /a/cache and
    // /a/cache/images, the file /a/cache/images/shared_image.png maps to the second root.
    for (candidate in strategy.roots.entries) {
        val path = candidate.value.path
        // Appending a slash before the prefix test stops /a/cachex from matching the root
        // /a/cache.
        if (FileProvider.removeTrailingSlash(canonicalPath).startsWith(FileProvider.removeTrailingSlash(path) + "/")) {
            if (entry == null || path.length > entry.value.path.length) {
                entry = candidate
            }
        }
    }
    if (entry != null) {
        val path = entry.value.path
        // Removes the root path and its separator. Root /a/cache and file /a/cache/images/x.png
        // give images/x.png.
        val relativePath = if (path.endsWith("/")) canonicalPath.substring(path.length) else canonicalPath.substring(path.length + 1)
        // Slashes are left unencoded in the relative part so the URI keeps its path segments.
        val encodedPath = Uri.encode(entry.key) + "/" + Uri.encode(relativePath, "/")
        return Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build()
    }
    Logger.error("Failed to find configured root that contains $canonicalPath")
    return null
}
/**
 * Saves the image, then sends it with the message through a system chooser. A null URI from
 * saveBitmapForSharing is still put into the intent as the stream extra. Any exception, including
 * a missing share target or a failed file write, is logged and not rethrown.
 */
fun shareResultImage(context: Context, bitmap: Bitmap, message: String) {
    try {
        val uri = saveBitmapForSharing(context, bitmap);
        Log.d("ResultScreen", "Sharing result: $message");
        val intent = Intent("android.intent.action.SEND");
        intent.type = "image/png";
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.putExtra("android.intent.extra.TEXT", message);
        intent.addFlags(1);
        context.startActivity(Intent.createChooser(intent, "Share Score"));
    } catch (e: Exception) {
        Log.e("ResultScreen", "Error when sharing result of link-game", e)
    }
}
/**
 * Gets a ContentViewModel scoped to the current store owner, using a factory whose only
 * initializer builds it from the extras. It then gives the holder the view model's key together
 * with the content. Without a store owner it only logs a warning and composes nothing. The holder
 * reference is reassigned on every recomposition.
 */
@Composable
fun showWithViewModel(holder: ContentSlot, content: @Composable () -> Unit) {
    // remember has no keys here, so one initializer lambda serves every recomposition.
    val initializer = remember<(ViewModelExtras) -> ContentViewModel> {
        { extras -> ContentViewModel(extras) }
    }
    val owner = LocalViewModelStoreOwner.current
    if (owner == null) {
        Logger.warn("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        return
    }
    val modelClass = ContentViewModel::class
    val factoryBuilder = ViewModelFactoryBuilder()
    factoryBuilder.addInitializer(ContentViewModel::class, initializer)
    val viewModel = createViewModel(modelClass, owner, factoryBuilder.build(), defaultExtras(owner)) as ContentViewModel
    viewModel.holderRef = ContentHolderRef(holder)
    holder.invoke(viewModel.key, content)
}
/**
 * Reads an int count, then for each entry a UTF string parsed as a Uri and a boolean flag, in that
 * order. An empty array returns an empty set without opening a stream. An IOException, including a
 * bad stream header, is printed and the entries read so far are returned. A negative count reads
 * nothing, and the linked set keeps insertion order while dropping entries its equality treats as
 * repeats.
 */
fun deserializeUriSet(bytes: ByteArray): LinkedHashSet<UriKey> {
    val set = LinkedHashSet<UriKey>()
    if (bytes.isEmpty()) {
        return set
    }
    ByteArrayInputStream(bytes).use { input ->
        try {
            ObjectInputStream(input).use { stream ->
                val count = stream.readInt()
                for (i in 0 until count) {
                    val uri = Uri.parse(stream.readUTF())
                    val readBoolean = stream.readBoolean()
                    set.add(UriKey(readBoolean, Objects.requireNonNull(uri)))
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return set
}
/**
 * Throws NullPointerException carrying the given message when the value is null, and otherwise
 * does nothing.
 */
fun requireNotNull(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}
/**
 * Returns the value clamped into the closed range, for example 5.0 in 0.0..3.0 gives 3.0. An
 * inverted range throws. NaN as the value fails both comparisons and is returned unchanged.
 */
fun coerceIn(value: Double, minimum: Double, maximum: Double): Double {
    if (minimum > maximum) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + "."
        )
    }
    if (value < minimum) {
        return minimum
    }
    if (value > maximum) {
        return maximum
    }
    return value
}
/**
 * Same clamping rule for floats. NaN bounds never trigger the range check, because every
 * comparison with NaN is false.
 */
fun coerceIn(value: Float, minimum: Float, maximum: Float): Float {
    if (minimum > maximum) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + "."
        )
    }
    if (value < minimum) {
        return minimum
    }
    if (value > maximum) {
        return maximum
    }
    return value
}
/**
 * Int version, used when cropping the shared bitmap and when constraining layout widths. An
 * inverted range throws IllegalArgumentException.
 */
fun coerceIn(value: Int, minimum: Int, maximum: Int): Int {
    if (minimum > maximum) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + "."
        )
    }
    if (value < minimum) {
        return minimum
    }
    if (value > maximum) {
        return maximum
    }
    return value
}
/**
 * Clamps the value symmetrically into plus or minus 4611686018427387903, so Long.MIN_VALUE and
 * Long.MAX_VALUE both land on a bound.
 */
fun clampMillis(value: Long): Long {
    if (value < -4611686018427387903L) {
        return -4611686018427387903L
    }
    if (value > 4611686018427387903L) {
        return 4611686018427387903L
    }
    return value
}
/**
 * Ordering goes through FloatInterval.lessThanOrEquals. start is returned only when the value is
 * at or below start but start is not at or below the value, that is strictly below it, and end
 * only when the value is strictly above it. For a 0..1 range, 1.5 gives end and 0.5 comes back
 * unchanged. The result is boxed as a Comparable.
 */
fun coerceIn(value: Float, range: FloatInterval): Comparable<*> {
    val end = range.endInclusive
    val start = range.start
    if (!(start <= end)) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    }
    if (FloatInterval.lessThanOrEquals(value, start) && !FloatInterval.lessThanOrEquals(start, value)) {
        return start
    }
    return if (FloatInterval.lessThanOrEquals(end, value) && !FloatInterval.lessThanOrEquals(value, end)) end else value
}
/**
 * Mirrors a StateFlow into Compose state. The state starts from the flow's value at first
 * composition and is updated from a collection that restarts when the flow instance changes. The
 * state itself is remembered without keys, so after a flow swap it holds the old value until the
 * new flow delivers its current one. Writes made by callers are overwritten by the next emission.
 */
@Composable
fun <T> collectAsMutableState(flow: StateFlow<T>): MutableState<T> {
    val initial = flow.value
    val context = EmptyCoroutineContext
    val collector = remember<suspend (MutableState<T>) -> Unit>(context, flow) {
        { target -> withContext(context) { flow.collect { target.value = it } } }
    }
    val state = remember { mutableStateOf(initial) }
    val effect = remember<suspend CoroutineScope.() -> Unit>(collector) {
        { collector(state) }
    }
    LaunchedEffect(flow, context, effect)
    return state
}
/**
 * Opens the raw resource, lets copyToFile do the copy and its error handling, and always closes
 * the resource stream, ignoring close errors. An unknown id throws from openRawResource before any
 * file is touched.
 */
fun copyResourceToFile(file: File, resources: Resources, id: Int): Boolean {
    var stream: InputStream? = null
    try {
        stream = resources.openRawResource(id)
        return copyToFile(file, stream)
    } finally {
        if (stream != null) {
            try {
                stream.close()
            } catch (e: IOException) {
            }
        }
    }
}
/**
 * Replaces the file's contents with the stream's bytes, copying 1 KiB at a time until read returns
 * -1. Returns false after logging if opening or writing fails. The output is closed and the
 * previous StrictMode thread policy restored in every case, because disk writes are allowed only
 * for this call. The input stream stays open for the caller to close.
 */
fun copyToFile(file: File, stream: InputStream): Boolean {
    val policy = StrictMode.allowThreadDiskWrites()
    var output: FileOutputStream? = null
    try {
        output = FileOutputStream(file, false)
        val buffer = ByteArray(1024)
        while (true) {
            val read = stream.read(buffer)
            if (read == -1) {
                break
            }
            output.write(buffer, 0, read)
        }
        return true
    } catch (e: IOException) {
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        return false
    } finally {
        if (output != null) {
            try {
                output.close()
            } catch (e: IOException) {
            }
        }
        StrictMode.setThreadPolicy(policy)
    }
}
/**
 * Mirrors a tree of vector data into render nodes. Each path child becomes a path node and each
 * group child becomes a group node with its attributes copied. Every setter is followed by
 * invalidate, and stroke, trim and matrix changes also raise their dirty flags so the derived
 * geometry is rebuilt. Each new node is inserted at its index in the source list. A child that is
 * not VectorNodeData throws on the cast, and node kinds other than these two are skipped.
 */
fun buildGroup(group: VectorGroupNode, data: VectorGroupData) {
    val children = data.children
    val size = children.size
    for (i in 0 until size) {
        val node = children[i] as VectorNodeData
        if (node is VectorPathData) {
            val pathNode = VectorPathNode()
            pathNode.pathData = node.pathData
            pathNode.isPathDirty = true
            pathNode.invalidate()
            val fillType = node.pathFillType
            // A fill type of 1 selects even-odd filling, and any other value falls back to
            // winding.
            pathNode.path.internalPath.setFillType(if (fillType == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING)
            pathNode.invalidate()
            pathNode.invalidate()
            pathNode.fill = node.fill
            pathNode.invalidate()
            pathNode.fillAlpha = node.fillAlpha
            pathNode.invalidate()
            pathNode.stroke = node.stroke
            pathNode.invalidate()
            pathNode.strokeAlpha = node.strokeAlpha
            pathNode.invalidate()
            pathNode.strokeLineWidth = node.strokeLineWidth
            pathNode.isStrokeDirty = true
            pathNode.invalidate()
            pathNode.strokeLineCap = node.strokeLineCap
            pathNode.isStrokeDirty = true
            pathNode.invalidate()
            pathNode.strokeLineJoin = node.strokeLineJoin
            pathNode.isStrokeDirty = true
            pathNode.invalidate()
            pathNode.strokeLineMiter = node.strokeLineMiter
            pathNode.isStrokeDirty = true
            pathNode.invalidate()
            pathNode.trimPathStart = node.trimPathStart
            pathNode.isTrimPathDirty = true
            pathNode.invalidate()
            pathNode.trimPathEnd = node.trimPathEnd
            pathNode.isTrimPathDirty = true
            pathNode.invalidate()
            pathNode.trimPathOffset = node.trimPathOffset
            pathNode.isTrimPathDirty = true
            pathNode.invalidate()
            group.insertAt(i, pathNode)
        } else if (node is VectorGroupData) {
            val childGroup = VectorGroupNode()
            childGroup.name = node.name
            childGroup.invalidate()
            childGroup.rotation = node.rotation
            childGroup.isMatrixDirty = true
            childGroup.invalidate()
            childGroup.scaleX = node.scaleX
            childGroup.isMatrixDirty = true
            childGroup.invalidate()
            childGroup.scaleY = node.scaleY
            childGroup.isMatrixDirty = true
            childGroup.invalidate()
            childGroup.translationX = node.translationX
            childGroup.isMatrixDirty = true
            childGroup.invalidate()
            childGroup.translationY = node.translationY
            childGroup.isMatrixDirty = true
            childGroup.invalidate()
            childGroup.pivotX = node.pivotX
            childGroup.isMatrixDirty = true
            childGroup.invalidate()
            childGroup.pivotY = node.pivotY
            childGroup.isMatrixDirty = true
            childGroup.invalidate()
            childGroup.clipPathData = node.clipPathData
            childGroup.isClipPathDirty = true
            childGroup.invalidate()
            // The child group is filled in recursively before it is inserted, so the parent
            // receives a complete subtree. The recursion depth equals the nesting depth of the
            // data.
            buildGroup(childGroup, node)
            group.insertAt(i, childGroup)
        }
    }
}
/**
 * Maps the stored codes 0 to 4 directly. Code 5 maps only on API 30 or later and otherwise logs
 * and returns null, as does any other value.
 */
fun toNetworkType(value: Int): NetworkType? {
    if (0 == value) {
        return NetworkType.NOT_REQUIRED
    }
    if (1 == value) {
        return NetworkType.CONNECTED
    }
    if (2 == value) {
        return NetworkType.UNMETERED
    }
    if (3 == value) {
        return NetworkType.NOT_ROAMING
    }
    if (4 == value) {
        return NetworkType.METERED
    }
    if (5 == value) {
        if (30 <= Build.VERSION.SDK_INT) return NetworkType.TEMPORARILY_UNMETERED
        Logger.error("Could not convert $value to NetworkType")
        return null
    } else {
        Logger.error("Could not convert $value to NetworkType")
        return null
    }
}
/**
 * Only 0 and 1 are known codes, and anything else is logged and returns null.
 */
fun toOutOfQuotaPolicy(value: Int): OutOfQuotaPolicy? {
    if (0 == value) {
        return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
    }
    if (1 == value) {
        return OutOfQuotaPolicy.DROP_WORK_REQUEST
    }
    Logger.error("Could not convert $value to OutOfQuotaPolicy")
    return null
}
/**
 * The inverse of workStateToInt, so each state survives a round trip, for example FAILED becomes 3
 * and comes back as FAILED. Unknown codes are logged and give null.
 */
fun toWorkState(value: Int): WorkState? {
    if (0 == value) {
        return WorkState.ENQUEUED
    }
    if (1 == value) {
        return WorkState.RUNNING
    }
    if (2 == value) {
        return WorkState.SUCCEEDED
    }
    if (3 == value) {
        return WorkState.FAILED
    }
    if (4 == value) {
        return WorkState.BLOCKED
    }
    if (5 == value) {
        return WorkState.CANCELLED
    }
    Logger.error("Could not convert $value to State")
    return null
}
/**
 * Maps the whole content as a read-only buffer. The mapping stays valid after the descriptor and
 * channel are closed by the use blocks. A null descriptor or any IOException, including a missing
 * file, gives null. Other exceptions, such as a permission failure, propagate.
 */
fun mapContentUri(context: Context, uri: Uri): MappedByteBuffer? {
    val resolver = context.contentResolver
    try {
        resolver.openFileDescriptor(uri, "r", null).use { descriptor ->
            if (descriptor == null) {
                return null
            }
            FileInputStream(descriptor.fileDescriptor).use { stream ->
                val channel: FileChannel = stream.channel
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size())
            }
        }
    } catch (e: IOException) {
        return null
    }
}
/**
 * packed holds two float bit patterns, the first in the high 32 bits and the second in the low 32.
 * offset holds two ints laid out the same way. Each int is added to its float, so high 1.5f plus 2
 * gives 3.5f. Masking the low half when repacking keeps its sign bits out of the high half.
 */
fun addPackedFloats(packed: Long, offset: Long): Long {
    val high = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
    val low = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())
    val offsetHigh = (offset shr 32).toInt()
    val offsetLow = (offset and 0xffffffffL).toInt()
    val first = high + offsetHigh
    val second = low + offsetLow
    return (java.lang.Float.floatToRawIntBits(first).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL)
}
/**
 * Hands an ArrayList over as it is and copies any other list into one, because the Bundle call
 * accepts only ArrayList.
 */
fun putStringList(bundle: Bundle, key: String, list: List<String>) {
    val arrayList = if (list is java.util.ArrayList) list else java.util.ArrayList(list)
    bundle.putStringArrayList(key, arrayList)
}
/**
 * The inverse of toWorkState. The when is exhaustive over the enum, so every state has a code.
 */
fun workStateToInt(state: WorkState): Int {
    return when (state) {
        WorkState.ENQUEUED -> 0
        WorkState.RUNNING -> 1
        WorkState.SUCCEEDED -> 2
        WorkState.FAILED -> 3
        WorkState.BLOCKED -> 4
        WorkState.CANCELLED -> 5
    }
}
/**
 * Works on a duplicate, so the caller's buffer position is never moved. It reads a 16-bit table
 * count at offset 4, rejecting counts above 100, then reads 16-byte records: tag, 4 skipped bytes,
 * a 32-bit offset and 4 more skipped bytes. When the 'meta' record is found, it jumps to that
 * offset and reads a map count 12 bytes in. It then scans 12-byte entries for the two emoji tags.
 * Returns font metadata for the first matching entry, and throws IOException if either search
 * fails.
 */
fun readFontMetadata(buffer: MappedByteBuffer): FontMetadata {
    val duplicate = buffer.duplicate()
    duplicate.order(ByteOrder.BIG_ENDIAN)
    duplicate.position(duplicate.position() + 4)
    val readUnsignedShort = duplicate.short.toInt() and 0xffff
    if (readUnsignedShort > 100) {
        throw IOException("Cannot read metadata.")
    }
    duplicate.position(duplicate.position() + 6)
    var i2 = 0
    var readUnsignedInt: Long = -1
    while (true) {
        if (i2 >= readUnsignedShort) {
            readUnsignedInt = -1L
            break
        }
        val tag = duplicate.int
        duplicate.position(duplicate.position() + 4)
        readUnsignedInt = duplicate.int.toLong() and 0xffffffffL
        duplicate.position(duplicate.position() + 4)
        // table tag 'meta'
        if (1835365473 == tag) {
            break
        }
        i2++
    }
    if (readUnsignedInt != -1L) {
        // Moving by the difference between the offset and the current position is the same as
        // setting the absolute offset. From position 28 with offset 300, it moves by 272 and lands
        // on 300.
        duplicate.position(duplicate.position() + (readUnsignedInt - duplicate.position()).toInt())
        duplicate.position(duplicate.position() + 12)
        val readUnsignedInt2 = duplicate.int.toLong() and 0xffffffffL
        var i = 0
        while (i < readUnsignedInt2) {
            val tag2 = duplicate.int
            val readUnsignedInt3 = duplicate.int.toLong() and 0xffffffffL
            duplicate.int
            // data tags 'Emji' and 'emji'
            if (1164798569 == tag2 || 1701669481 == tag2) {
                // An entry's offset is relative to the start of the meta table, so the table
                // offset is added to get an absolute position.
                duplicate.position((readUnsignedInt3 + readUnsignedInt).toInt())
                val font = FontMetadata()
                duplicate.order(ByteOrder.LITTLE_ENDIAN)
                // The payload is read little-endian. offset is the current position plus the int
                // stored there, index is offset minus the signed int stored at offset, and count
                // is the short at index. For position 1000 holding 12, offset is 1012, and if 1012
                // holds 8, index is 1004.
                val i3 = duplicate.position() + duplicate.getInt(duplicate.position())
                font.buffer = duplicate
                font.offset = i3
                val i4 = i3 - duplicate.getInt(i3)
                font.index = i4
                font.count = (font.buffer as ByteBuffer).getShort(i4).toInt()
                return font
            }
            i++
        }
    }
    throw IOException("Cannot read metadata.")
}
/**
 * Copies each setting into a proto builder. Each pair-valued setting is split into its first and
 * second component as floats. Each enum setting is mapped by its ordinal to a proto enum's value.
 * An ordinal beyond the listed branches throws NoWhenBranchMatchedException, so adding an enum
 * constant needs a matching branch here.
 */
fun toProtoSettings(settings: AppSettings): ProtoSettings? {
    val builder = ProtoSettings.newBuilder()
    builder.setSource(settings.source)
    builder.setAlignment(settings.alignment)
    builder.setMinWidth(settings.minSize.first.toFloat())
    builder.setMinHeight(settings.minSize.second.toFloat())
    builder.setStartPadding(settings.horizontalPadding.first.toFloat())
    builder.setEndPadding(settings.horizontalPadding.second.toFloat())
    builder.setTopPadding(settings.verticalPadding.first.toFloat())
    builder.setBottomPadding(settings.verticalPadding.second.toFloat())
    builder.setMaxWidth(settings.maxSize.first.toFloat())
    builder.setMaxHeight(settings.maxSize.second.toFloat())
    builder.setClipped(settings.clipped)
    builder.setShape(settings.shape)
    builder.setElevation(settings.elevation)
    builder.setSpotElevation(settings.spotElevation)
    builder.setKeyboard(when (settings.keyboard.ordinal) {
                0 -> KeyboardType.PHONE_KEYPAD
                1 -> KeyboardType.NUMBER_PAD
                else -> throw NoWhenBranchMatchedException()
            }.value)
    builder.setDirection(when (settings.direction.ordinal) {
                0 -> DirectionType.LEFT_TO_RIGHT
                1 -> DirectionType.RIGHT_TO_LEFT
                else -> throw NoWhenBranchMatchedException()
            }.value)
    builder.setOrientation(when (settings.orientation.ordinal) {
                0 -> OrientationType.HORIZONTAL
                1 -> OrientationType.VERTICAL
                else -> throw NoWhenBranchMatchedException()
            }.value)
    builder.setTheme(when (settings.theme.ordinal) {
                0 -> ThemeType.SYSTEM
                1 -> ThemeType.LIGHT
                2 -> ThemeType.DARK
                else -> throw NoWhenBranchMatchedException()
            }.value)
    builder.setReminder(when (settings.reminder.ordinal) {
                0 -> ReminderType.OFF
                1 -> ReminderType.DAILY
                2 -> ReminderType.THREEDAILY
                3 -> ReminderType.WEEKLY
                else -> throw NoWhenBranchMatchedException()
            }.value)
    builder.setSound(when (settings.sound.ordinal) {
                0 -> SoundType.SOUND_OFF
                1 -> SoundType.SOUND_ON
                else -> throw NoWhenBranchMatchedException()
            }.value)
    builder.setVibration(when (settings.vibration.ordinal) {
                0 -> VibrationType.VIBRATION_OFF
                1 -> VibrationType.VIBRATION_ON
                else -> throw NoWhenBranchMatchedException()
            }.value)
    return builder.build()
}
/**
 * Rounds both packed floats to the nearest int with Java's rounding, so 2.5 becomes 3, -2.5
 * becomes -2 and NaN becomes 0. It packs them back as ints in the same high and low halves, with
 * the low half masked.
 */
fun roundPackedFloats(packed: Long): Long {
    val high = (packed shr 32).toInt()
    val round = Math.round(java.lang.Float.intBitsToFloat(high))
    val low = (packed and 0xffffffffL).toInt()
    val round2 = Math.round(java.lang.Float.intBitsToFloat(low))
    return ((round.toLong() shl 32) or (round2.toLong() and 0xffffffffL))
}
/**
 * Clears and discards the thread's interrupted status before blocking, and does not restore it
 * afterward. The block then runs with an empty context.
 */
fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T {
    Thread.interrupted()
    return kotlinx.coroutines.runBlocking(EmptyCoroutineContext) { block() }
}
/**
 * The slot is addressed relative to the current frame: top minus the base of frame depth-1, plus
 * index. With top 10, base 4 and index 2, it writes slot 8. A depth of 0 throws on the frames
 * lookup.
 */
fun setStackSlot(state: StackState, index: Int, value: Any?) {
    state.frame[state.top - state.frames[state.depth - 1].base + index] = value
}
/**
 * Writes two slots of the current frame using the same offset formula, computing the offset once.
 */
fun setStackSlotPair(state: StackState, index: Int, value: Any?, index2: Int, value2: Any?) {
    val start = state.top - state.frames[state.depth - 1].base
    val frame = state.frame
    frame[index + start] = value
    frame[start + index2] = value2
}
/**
 * Keeps the range's bounds and reduces its step to its sign. An IntRange's step is 1, so the
 * result is an ascending progression with step 1.
 */
fun toIntRange(range: IntRange): IntProgression {
    return IntProgression.fromClosedRange(range.first, range.last, if (range.step > 0) 1 else -1)
}
/**
 * On API 28 and later with a non-empty array, reads an int key count and that many ints, then a
 * value count and that many ints. It passes values before keys to createIntMapping. Older APIs or
 * empty input give an IntMapping with null contents. Stream errors are not caught, and a negative
 * count throws on array creation.
 */
fun deserializeIntMapping(bytes: ByteArray): IntMapping? {
    if (Build.VERSION.SDK_INT >= 28 && bytes.isNotEmpty()) {
        ByteArrayInputStream(bytes).use { input ->
            ObjectInputStream(input).use { stream ->
                val keyCount = stream.readInt()
                val keys = IntArray(keyCount)
                for (i1 in 0 until keyCount) {
                    keys[i1] = stream.readInt()
                }
                val valueCount = stream.readInt()
                val values = IntArray(valueCount)
                for (i in 0 until valueCount) {
                    values[i] = stream.readInt()
                }
                return createIntMapping(values, keys)
            }
        }
    }
    return IntMapping(null)
}
fun <T> runCoroutine(coroutine: TimeoutCoroutine<T?, T?>, block: suspend CoroutineScope.() -> T): Any? {
    // The timeout is scheduled on the Delay of the caller's context, and its handle is disposed
    // when the coroutine completes, so a block that finishes early cancels the pending timeout.
    val handle = delayOf(coroutine.uCont.context).invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
    invokeOnCompletion(coroutine, true, DisposeOnCompletion(handle))
    var result: Any? = try {
        // Starts the block in the current thread without dispatching. A synchronous throw is
        // wrapped as an exceptional result, so it goes through the same completion logic as a
        // returned value.
        block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e, false)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    // COMPLETING_WAITING_CHILDREN means children are still running, so the caller is told the call
    // has suspended and the result arrives later.
    val state = coroutine.makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // a timeout of this very coroutine yields the block's own result
        if (cause !is TimeoutCancellationException || cause.coroutine !== coroutine) {
            throw cause
        }
        // When the block itself failed and then hit this coroutine's own timeout, the block's
        // exception is thrown rather than its result returned.
        if (result is CompletedExceptionally) {
            throw result.cause
        }
    } else {
        result = unboxState(state)
    }
    return result
}
/**
 * Returns null at once for a non-positive timeout, without running the block. A timeout is turned
 * into null only when it was raised by the coroutine created here. A timeout from an outer or
 * inner withTimeout is rethrown, so nested timeouts report to their own scope.
 */
suspend fun <T> withTimeoutOrNull(millis: Long, block: suspend CoroutineScope.() -> T): T? {
    if (millis <= 0L) return null
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val timeoutCoroutine = TimeoutCoroutine(millis, continuation)
            coroutine = timeoutCoroutine
            runCoroutine(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        if (e.coroutine !== coroutine) {
            throw e
        }
        return null
    }
}
/**
 * Makes a range that excludes end, so (2, 5) gives 2..4. An end of Int.MIN_VALUE returns the empty
 * range, because end-1 would wrap around to Int.MAX_VALUE.
 */
fun createIntRange(start: Int, end: Int): IntRange {
    if (end <= Int.MIN_VALUE) return IntRange.EMPTY
    return IntRange(start, end - 1)
}
/**
 * Provides the entry as the store owner, lifecycle owner and saved-state owner, so the view model
 * in showWithViewModel is scoped to this entry.
 */
@Composable
fun showContentWithLayout(entry: LifecycleTarget, holder: ContentSlot, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides entry,
        LocalLifecycleOwner provides entry,
        LocalSavedStateRegistryOwner provides entry
    ) {
        showWithViewModel(holder, content)
    }
}
/**
 * Returns null both for an absent key and for a key stored with a null value.
 */
fun getOrNull(holder: Holder, key: Key): Any? {
    return holder.map.get(key)
}
/**
 * Tries up to 100 file names of the form .font<pid>-<tid>-<n> in the cache directory and returns
 * the first one it creates. createNewFile returns false for a name that already exists, and I/O
 * errors on a name are skipped. Returns null when there is no cache directory or all 100 names
 * fail.
 */
fun createTempFontFile(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
    for (i in 0 until 100) {
        val file = File(cacheDir, prefix + i)
        try {
            if (file.createNewFile()) {
                return file
            }
        } catch (e: IOException) {
        }
    }
    return null
}
/**
 * Returns true for the first span that is a LinkSpan and passes Ranges.check against the text's
 * full length. Null span lists and texts without such a span give false.
 */
fun hasLinkSpan(annotatedText: AnnotatedText): Boolean {
    val length = annotatedText.text.length
    val spans = annotatedText.spans
    if (spans == null) {
        return false
    }
    for (range in spans) {
        if (range.span is LinkSpan && Ranges.check(0, length, range.start, range.end)) {
            return true
        }
    }
    return false
}
/**
 * Maps 0 to exponential and 1 to linear backoff. Any other code is logged and gives null.
 */
fun callConverter(value: Int): BackoffPolicy? {
    if (0 == value) {
        return BackoffPolicy.EXPONENTIAL
    }
    if (1 == value) {
        return BackoffPolicy.LINEAR
    }
    Logger.error("Could not convert $value to BackoffPolicy")
    return null
}
/**
 * The width limit comes from the constraints only when soft wrap is on or the overflow code is 2,
 * 4 or 5 and the width is bounded; otherwise it is unlimited. If the minimum width equals that
 * limit, it is used as is. Otherwise the width is converted by toIntPx and clamped, so with bounds
 * 0..300 a measured 412.6 gives 300. The packed result has zero minimums, that width and the
 * constraints' maximum height.
 */
fun constrainSize(width: Float, overflow: Int, constraints: Long, softWrap: Boolean): Long {
    val maxWidth: Int
    if (softWrap || overflow == 2 || overflow == 4 || overflow == 5) {
        maxWidth = if (Constraints.hasBoundedWidth(constraints)) {
            Constraints.maxWidth(constraints)
        } else {
            Int.MAX_VALUE
        }
    } else {
        maxWidth = Int.MAX_VALUE
    }
    return LayoutUtils.pack(0,
        if (Constraints.minWidth(constraints) == maxWidth) maxWidth
        else coerceIn(toIntPx(width), Constraints.minWidth(constraints), maxWidth),
        0,
        Constraints.maxHeight(constraints))
}
/**
 * Walks up from the view, also following disjoint parents, until a view tag holds a
 * ViewModelStoreOwner. The walk ends with null when a parent is not a View.
 */
fun findViewModelStoreOwner(view: View): ViewModelStoreOwner? {
    var current: View? = view
    while (current != null) {
        val tag = current.getTag(R.id.view_tree_view_model_store_owner)
        val owner = tag as? ViewModelStoreOwner
        if (owner != null) {
            return owner
        }
        val parent = getParentOrDisjointParent(current)
        current = if (parent is View) parent else null
    }
    return null
}
/**
 * Rebuilds the cached TextLocaleList only when the default LocaleList is a different object from
 * the one cached. Identity is compared, not equality. The list and its source are stored together
 * under the cache lock, so a reader never sees one without the other.
 */
fun getAppLocales(): TextLocaleList {
    val cache = LocaleStore.cache
    val list: LocaleList = LocaleList.getDefault()
    synchronized(cache.lock) {
        val current = cache.value as TextLocaleList?
        if (current == null || list !== cache.locales) {
            val size = list.size()
            val locales = java.util.ArrayList<TextLocale>(size)
            for (i in 0 until size) {
                locales.add(TextLocale(list.get(i)))
            }
            val result = TextLocaleList(locales)
            cache.locales = list
            cache.value = result
            return result
        }
        return current
    }
}
/**
 * Returns the wrapper class for each of the nine primitive classes, including void, so Int::class
 * gives java.lang.Integer. Non-primitive classes are returned unchanged.
 */
fun toBoxedClass(kotlinClass: kotlin.reflect.KClass<*>): Class<*> {
    val javaClass = kotlinClass.java
    if (javaClass.isPrimitive) {
        when (javaClass.name) {
            "double" -> {
                return java.lang.Double::class.javaObjectType
            }
            "int" -> {
                return java.lang.Integer::class.javaObjectType
            }
            "byte" -> {
                return java.lang.Byte::class.javaObjectType
            }
            "char" -> {
                return java.lang.Character::class.javaObjectType
            }
            "long" -> {
                return java.lang.Long::class.javaObjectType
            }
            "void" -> {
                return java.lang.Void::class.javaObjectType
            }
            "boolean" -> {
                return java.lang.Boolean::class.javaObjectType
            }
            "float" -> {
                return java.lang.Float::class.javaObjectType
            }
            "short" -> {
                return java.lang.Short::class.javaObjectType
            }
        }
    }
    return javaClass
}
/**
 * Looks the class up in the shared name cache first, then in its Navigator name annotation. Only a
 * non-empty annotated name is cached. A missing or empty name is logged and returns null without
 * being cached, so the annotation is read again on the next call.
 */
fun getNavigatorName(navigatorClass: Class<*>): String? {
    val names: LinkedHashMap<Class<*>, String> = NavigatorNames.names
    var name = names[navigatorClass]
    if (name == null) {
        val annotation = navigatorClass.getAnnotation(NavigatorName::class.java)
        name = annotation?.value
        if (name != null && name.length > 0) {
            names[navigatorClass] = name
        } else {
            Logger.debug("No @Navigator.Name annotation found for " + navigatorClass.simpleName)
            return null
        }
    }
    return name
}
