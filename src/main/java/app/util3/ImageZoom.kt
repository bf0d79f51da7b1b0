/*
 * Loads an image through a Coil-based resolver and shows it in a zoomable box, either as one
 * painter or as tiles read by a region decoder, with an optional placeholder until the image fades
 * in. The box's measured size goes into canvasSize, and the resolver waits for it before producing
 * its ResolveResult. ZoomableImageState is shared state: this code writes its display flags,
 * placeholderBounds and subSamplingState, and sets alignment, scale and contentLocation on its
 * zoomable state. A small Json factory sits alongside.
 */
package app.util3

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import coil.request.ImageRequest
import decoder.ImageRegionDecoder
import decoder.LocalImageRegionDecoderFactory
import imagesource.CoilImageResolver
import imagesource.CoilImageSource
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import subsampling.NoOpErrorReporter
import subsampling.SubSamplingImageState
import zoomable.DoubleClickToZoomListener
import zoomable.EmptyPainter
import zoomable.PainterDelegate
import zoomable.RealZoomableState
import zoomable.RelativeContentLocation
import zoomable.ResolveResult
import zoomable.SameAsLayoutBoundsContentLocation
import zoomable.SubSamplingDelegate
import zoomable.UnspecifiedContentLocation
import zoomable.ZoomSpec
import zoomable.ZoomableImageState
import zoomimage.FocusForwarder
import zoomimage.PlaceholderBounds
import zoomimage.ResizedPainter

/**
 * Json(Json.Default, builderAction) starts from the default configuration and applies
 * builderAction on top of it.
 */
fun createJson(
    builderAction: JsonBuilder.() -> Unit
): Json = Json(Json.Default, builderAction)

@Composable
fun ZoomableImage(
    image: CoilImageSource,
    modifier: Modifier,
    state: ZoomableImageState,
    alignment: Alignment,
    contentScale: ContentScale,
    onDoubleClick: DoubleClickToZoomListener,
) {
  val zoomableState = state.zoomableState
  (zoomableState as RealZoomableState).contentAlignment = alignment
  zoomableState.contentScale = contentScale

  // Stays Unspecified until the first onSizeChanged call, which keeps the resolver waiting.
  var canvasSize by remember { mutableStateOf(Size.Unspecified) }
  // key(image) drops the remembered flow and resolver when the image changes, so a new image never
  // reuses the old resolver.
  val resolved: ResolveResult = key(image) {
    // The filter removes Unspecified values, so first() suspends until layout reports a real size.
    val canvasSizeFlow = remember { snapshotFlow { canvasSize }.filter { it.isSpecified } }
    val context = LocalContext.current
    val resolver = remember(image) {
      // Use the model as-is when it already is a request, otherwise wrap it into one.
      val request = image.model as? ImageRequest
          ?: ImageRequest.Builder(context).data(image.model).build()
      CoilImageResolver(request, image.imageLoader) { canvasSizeFlow.first() }
    }
    resolver.resolved
  }

  val focusForwarder = remember { FocusForwarder() }
  // Remembered so onSizeChanged gets the same lambda instance on every recomposition.
  val onCanvasSizeChanged = remember<(IntSize) -> Unit> { { canvasSize = it.toSize() } }
  val sizedModifier = modifier.onSizeChanged(onCanvasSizeChanged)
  // Focus handling is attached only when hardware shortcuts are enabled. The box stops being
  // focusable while focusForwarder reports that it is forwarding focus.
  val boxModifier = (if (zoomableState.hardwareShortcutsSpec.enabled) {
    sizedModifier
        .onFocusChanged { focusForwarder.onFocusChanged(it) }
        .focusable(enabled = !focusForwarder.isForwardingFocus)
  } else {
    sizedModifier
  }).semantics(mergeDescendants = true) {}

  Box(boxModifier) {
    val delegate = resolved.delegate
    val placeholder = resolved.placeholder
    // Recomputed on each recomposition. A subsampled image reads false until the effect further
    // down stores subSamplingState in the state.
    state.isImageDisplayed = when (delegate) {
      is PainterDelegate -> delegate.painter != null
      is SubSamplingDelegate -> state.subSamplingState?.isImageDisplayed ?: false
      else -> false
    }

    // In inspection mode the alpha is fixed at 1, so previews show the image without animating.
    val crossfadeAlpha: State<Float> = if (LocalInspectionMode.current) {
      remember { mutableFloatStateOf(1f) }
    } else {
      // Fades from 0 to 1 once the image is displayed. A crossfadeDuration of 300 ms gives
      // tween(300).
      animateFloatAsState(
          targetValue = if (state.isImageDisplayed) 1f else 0f,
          animationSpec = tween(resolved.crossfadeDuration.inWholeMilliseconds.toInt()),
          label = "Crossfade animation",
      )
    }
    // The placeholder stays visible until the fade-in reaches full alpha. Without a placeholder
    // this is always false.
    state.isPlaceholderDisplayed = placeholder != null && crossfadeAlpha.value < 1f

    // rememberSaveable keeps this value across state restoration. The dispose step records whether
    // the image was showing, so a restored screen skips the placeholder.
    val wasImageDisplayed = rememberSaveable { mutableStateOf(false) }
    DisposableEffect(state) {
      onDispose { wasImageDisplayed.value = state.isImageDisplayed }
    }

    if (state.isPlaceholderDisplayed && !wasImageDisplayed.value) {
      // The non-null assertion holds because isPlaceholderDisplayed is only true when placeholder
      // isn't null.
      val placeholderPainter = rememberStablePainter(placeholder!!)
      val contentSize = zoomableState.contentLayoutInfo.contentSize
      // Scale the placeholder so that its width matches the full image's content size.
      val scaledPlaceholder = remember(placeholderPainter, placeholderPainter.intrinsicSize, contentSize) {
        // Worked example: an intrinsic size of 100x50 with a content width of 200 gives a factor
        // of 200/100 = 2, so 200x100. The isEmpty check skips scaling while the content has no
        // size.
        val scaledSize = if (contentSize != Size.Unspecified && !contentSize.isEmpty() && placeholderPainter.intrinsicSize != Size.Unspecified) {
          placeholderPainter.intrinsicSize * (contentSize.width / placeholderPainter.intrinsicSize.width)
        } else {
          placeholderPainter.intrinsicSize
        }
        ResizedPainter(placeholderPainter, scaledSize)
      }
      val placeholderBounds = PlaceholderBounds(scaledPlaceholder.size)
      // Publishes the bounds while the placeholder is composed and clears them when it leaves or
      // the bounds object changes. The onSizeChanged below fills in layoutSize.
      DisposableEffect(state, placeholderBounds) {
        state.placeholderBounds = placeholderBounds
        onDispose { state.placeholderBounds = null }
      }
      Image(
          scaledPlaceholder,
          null,
          me.saket.telephoto.zoomable.a_2.a(
              Modifier.onSizeChanged { placeholderBounds.layoutSize = it },
              rememberZoomableState(ZoomSpec(1f, false)),
              true,
              onDoubleClick,
          ),
          alignment,
          contentScale,
          1f,
          null,
      )
    }

    val zoomableModifier = me.saket.telephoto.zoomable.a_2.a(
        me.saket.telephoto.zoomable.internal.a_2.a(focusForwarder),
        state.zoomableState,
        !state.isPlaceholderDisplayed,
        onDoubleClick,
    )
    when (val imageDelegate = resolved.delegate) {
      // No delegate yet, so only an empty box is composed.
      null -> Box(Modifier)
      is PainterDelegate -> {
        // EmptyPainter stands in for a missing painter, so the Image below is still laid out.
        val painter = imageDelegate.painter ?: EmptyPainter
        val painterSize = painter.intrinsicSize
        zoomableState.contentLocation = if (painterSize != Size.Unspecified) {
          // Inside and Center match the Image call below, so the zoomable content location matches
          // where the painter is drawn.
          RelativeContentLocation(painterSize, ContentScale.Inside, Alignment.Center)
        } else {
          UnspecifiedContentLocation
        }
        Image(
            rememberStablePainter(painter),
            null,
            zoomableModifier,
            Alignment.Center,
            ContentScale.Inside,
            1f * crossfadeAlpha.value,
            null,
        )
      }
      is SubSamplingDelegate -> {
        val imageSource = imageDelegate.source
        val imageOptions = imageDelegate.imageOptions
        // The lambda reads contentTransformation each time it is called. It is remembered per
        // zoomableState.
        val transformationProvider = remember(zoomableState) { { zoomableState.contentTransformation } }
        val updatedTransformation = rememberUpdatedState(transformationProvider)
        // One SubSamplingImageState per image source. It receives the provider that is current
        // when it is created.
        val subSamplingState = remember(imageSource) {
          SubSamplingImageState(imageSource, updatedTransformation.value)
        }

        val context = LocalContext.current
        val errorReporter = rememberUpdatedState(NoOpErrorReporter)
        // Reset to null for each new source, so the old decoder is not used for the new image.
        val decoder = remember(imageSource) { mutableStateOf<ImageRegionDecoder?>(null) }
        if (!LocalInspectionMode.current) {
          val decoderFactory = LocalImageRegionDecoderFactory.current
          // The decoder is created asynchronously. Until it is ready, imageSize below is null.
          LaunchedEffect(imageSource) {
            decoder.value = decoderFactory.create(context, imageSource, imageOptions, errorReporter.value)
          }
          // Recycles the decoder when the source changes or the branch leaves composition.
          DisposableEffect(imageSource) {
            onDispose { decoder.value?.recycle() }
          }
        }
        // Set on every recomposition, so the state picks up the decoder once the effect above
        // fills it in.
        subSamplingState.imageRegionDecoder = decoder.value
        subSamplingState.LoadImageTiles()
        // Closes the source when it is replaced or the branch leaves composition.
        DisposableEffect(imageSource) {
          onDispose { imageSource.close() }
        }

        DisposableEffect(zoomableState) {
          // Turned off only while this subsampling branch is composed. Disposal turns it back on
          // for other delegates.
          zoomableState.autoApplyTransformations = false
          onDispose { zoomableState.autoApplyTransformations = true }
        }

        val imageSize = subSamplingState.imageRegionDecoder?.imageSize?.toSize()
        // No decoder yet: the content is treated as the layout bounds. Once decoded, the image's
        // own size is placed at the top-left without scaling.
        zoomableState.contentLocation = when {
          imageSize == null -> SameAsLayoutBoundsContentLocation
          imageSize != Size.Unspecified -> RelativeContentLocation(imageSize, ContentScale.None, AbsoluteAlignment.TopLeft)
          else -> UnspecifiedContentLocation
        }

        DisposableEffect(state, subSamplingState) {
          // Lets isImageDisplayed at the top read the tile state on the next recomposition.
          state.subSamplingState = subSamplingState
          onDispose { state.subSamplingState = null }
        }
        SubSamplingImage(subSamplingState, zoomableModifier, crossfadeAlpha.value * 1f)
      }
      else -> {}
    }
  }
}

/**
 * Painters that are not RememberObserver are returned as they are. remember keyed on the painter
 * replaces the stored instance whenever a different painter arrives.
 */
@Composable internal fun rememberStablePainter(painter: Painter): Painter {
  // Painters that observe remember events must be kept across recompositions.
  return if (painter is RememberObserver) {
    remember(painter) { painter }
  } else {
    painter
  }
}
