// Stands in for the board view library's column callback (obfuscated in the build, named
// caltevio.AppContainer by the code): the columns' lists are saved after a drag.
package caltevio;

public interface AppContainer {
    void saveColumnLists();
}
