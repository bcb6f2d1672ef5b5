/*
 * Shows the delete-account web page in Compose through an Android WebView that fills the available
 * space and loads the given URL with JavaScript enabled.
 */
package org.galsavik.meet.profile.ui

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import org.galsavik.meet.settings.model.AccountDeleteUiState

class DeleteUserAccountContent(
	val deleteAccountUrl: String,
	val fragment: ProfileDialogFragment,
	val accountDeleteUiState: AccountDeleteUiState,
)
{
	@Composable
	fun Content()
	{
		// The factory builds and loads the WebView once. The update block runs after creation and
		// again on recomposition, and each run stores that WebView in a copy of the captured
		// delete state through the view model.
		AndroidView(
			factory = { context ->
				WebView(context).apply {
					settings.javaScriptEnabled = true
					webViewClient = WebViewClient()
					// Load the URL
					loadUrl(deleteAccountUrl)
				}
			},
			modifier = Modifier.fillMaxSize(),
			update = { webView ->
				fragment.profileViewModel.updateAccountDeleteUiStateValues(
					accountDeleteUiState.copy(
						webView = webView
					)
				)
			}
		)
	}
}
