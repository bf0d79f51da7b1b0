/*
 * Shows a hint's title and HTML body on a full-screen page with a back button, with the bottom bar
 * hidden. The view model comes from the current flow's view model store. The system back press and
 * the top-bar back action both send the model's navigateBack intent. A LaunchedEffect collects the
 * model's screen events and passes them to the flow engine. The HTML body is wrapped in a page
 * whose CSS colors come from the current theme.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.hint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WebViewHtml
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun HintScreen(
  hint: String,
  content: String,
  // By default the view model is taken from the store of the current flow
  model: HintViewModel = run {
    val store = LocalViewModelStore.current
    val flowKey = LocalFlowProvider.current.getFlowKey()
    remember(store) {
      // The remembered value is keyed on the store alone, so a later change of flow key does not
      // fetch another instance while the store stays the same.
      store.get(flowKey, HintViewModel::class, false) as HintViewModel
    }
  }
) {
  val flowEngine = LocalFlowEngine.current
  MviScreen(
    model = model,
    screenContent = { _, intents ->
      BottomBarStateRestoreEffect(visible = false)
      OnBackPressedHandler(intents.navigateBack)
      Column(
        modifier = Modifier.fillMaxSize().navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        TopAppBar(
          navigationIcon = {
            TopAppBar.BackAction(
              onClick = intents.navigateBack,
              modifier = Modifier.align(Alignment.Start),
            )
          },
        )
        VSpacer(16.dp)
        // The inner column scrolls, so the title and the web view move together as one page below
        // the fixed top bar.
        Column(
          modifier = Modifier.verticalScroll(rememberScrollState()),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = hint,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
          )
          // The theme is read inside htmlStyledContent, so the HTML string is rebuilt on
          // recomposition and picks up a changed color scheme.
          val htmlData = htmlStyledContent(content)
          WebViewHtml(
            modifier = Modifier.fillMaxSize(),
            html = htmlData,
          )
        }
      }
    }
  )
  // Collection restarts only when the model instance changes. A new event cancels handling of the
  // one before it.
  LaunchedEffect(model) {
    // NavigateBack becomes a back step in the flow engine, and any ScreenResult is handed to the
    // engine as it is.
    model.screenEvents
      .collectLatest { screenEvent ->
        when (screenEvent) {
          is NavigateBack -> {
            flowEngine.navigateBack()
          }
          is ScreenResult -> flowEngine.accept(screenEvent)
        }
      }
  }
}

@Composable
private fun htmlStyledContent(content: String): String {
  val colorPrimary = AppTheme.colors.contentPrimary.toRgbaString()
  val colorSecondary = AppTheme.colors.contentSecondary.toRgbaString()
  // The content is placed into the body as it is, with no escaping. trimIndent then strips the
  // indentation that the lines share.
  return """
    <html>
      <head>
        <meta charset=\"UTF-8\">
        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">
        <style>
          body{
            font-family:'Roboto',-apple-system,BlinkMacSystemFont,sans-serif;
            font-weight:400;
            font-size:16px;
            line-height:24px;
            letter-spacing:-0.4px;
            margin:20px;
          }
          h1{color:$colorPrimary;}
          p{color:$colorPrimary;}.sovety{color:$colorSecondary;font-size:14px;}
          img{max-width:100%;height:auto;}
        </style>
      </head>
      
      <body>
        $content
      </body>
      
    </html>
  """.trimIndent()
}

/**
 * Each channel is scaled to 0..255 and truncated, while alpha stays a fraction. For example, red
 * 0.5, green 0, blue 1 and alpha 0.5 give "rgba(127,0,255,0.5)", because 0.5 × 255 = 127.5
 * truncates to 127.
 */
fun Color.toRgbaString(): String =
  "rgba(${(red * 255).toInt()},${(green * 255).toInt()},${(blue * 255).toInt()},$alpha)"
