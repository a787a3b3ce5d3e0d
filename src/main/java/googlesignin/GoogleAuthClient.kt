package googlesignin

/** The same client under the name the sign-in helper uses. */
typealias GoogleAuthClient = SignInClientFacade
