// Stand-in for appcompat's MenuBuilder.Callback.
package menu

import android.view.MenuItem

interface MenuCallback {
    fun onMenuItemSelected(menu: OptionsMenu, item: MenuItem): Boolean

    /**
     * appcompat's MenuBuilder.Callback declares onMenuModeChange here, not onMenuClosed.
     */
    fun onMenuClosed(menu: OptionsMenu)
}
