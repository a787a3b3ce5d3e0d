package contract

import androidx.activity.result.contract.ActivityResultContracts

/** The avatar screen's crop step: starts the crop intent it is given and hands back the activity result. */
typealias PermissionsContract = ActivityResultContracts.StartActivityForResult
