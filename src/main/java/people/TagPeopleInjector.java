package people;

/**
 * What the TagPeopleActivity's Hilt base casts its component to when it first attaches. The screen's
 * fields take nothing from it; au.com.dortelio.di.AppComponent.ActivityC implements it.
 */
public interface TagPeopleInjector {
}
