package i

/** The feedback form's image pick contract: the same as the avatar screen's. */
typealias e_2 = contract.PickImageContract
