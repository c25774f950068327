// Stand-in for appcompat's MenuBuilder: an options menu.
package menu

interface OptionsMenu : android.view.Menu
