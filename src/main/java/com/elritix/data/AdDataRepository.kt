/*
 * Implements AdRepository with no members of its own, keeping only the shared CoreStore.
 */
package com.elritix.data

import repository.AdRepository

class AdDataRepository(val coreStore: CoreStore) : AdRepository
