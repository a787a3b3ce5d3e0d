package message

// The error texts under the package name its callers use; see errors/ErrorMessages.kt.
typealias ErrorMessages = errors.ErrorMessages
