package norneria

import au.com.dortelio.ui.main.MainModelView

public class MainViewRequestLambda(
        private val view: MainModelView,
        private val firstValue: String,
        private val secondValue: String,
        private val thirdValue: String,
        private val fourthValue: String
) {

    public suspend operator fun invoke() {
        // The four values are passed in constructor order, so their order here must match
        // request's parameter order.
        view.prefsStore.request(firstValue, secondValue, thirdValue, fourthValue)
    }
}
