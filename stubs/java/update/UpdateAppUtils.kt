// Stand-in for the app-update library (not served): holds the update being offered.
package update

import model.UpdateInfo

object UpdateAppUtils {
    var updateInfo: UpdateInfo = UpdateInfo()
}
