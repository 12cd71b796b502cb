package norvonex;

/**
 * What the NorvoNexFragment's Hilt base casts its component to when it first attaches. The screen's
 * fields take nothing from it; au.com.dortelio.di.AppComponent.FragmentC implements it.
 */
public interface NorvoNexFragmentInjector {
}
