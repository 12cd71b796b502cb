/*
 * Passes a request to emitState together with the newsletter view model's newsletterState, which
 * is resolved through with(viewModel).
 */
package app.menu2

import app.api.BaseRequest
import au.com.dortelio.ui.newsletter.NewsletterViewModel
import app.ui.common.emitState

class NewsletterLoadAction(
  private val viewModel: NewsletterViewModel
) {
  suspend operator fun invoke(scope: BaseRequest) {
    with(viewModel) {
      emitState(newsletterState, scope)
    }
  }
}
