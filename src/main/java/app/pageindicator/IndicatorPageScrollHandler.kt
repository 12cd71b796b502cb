package app.pageindicator

/**
 * What a page scroll handler moves: a dots indicator, and its kind (0 dots, 1 spring dots, any
 * other worm dots).
 */
interface IndicatorPageScrollHandler {
    val indicator: Any
    val indicatorType: Int
}
