package user

/** The user-action DAO (show times of the user-action dialogs): one class, ProcessInfoProvider, holds it. */
typealias UserActionDialogTimeDao = user.action.ProcessInfoProvider
