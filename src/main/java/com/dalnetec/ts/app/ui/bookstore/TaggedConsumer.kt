/*
 * Adapts a Kotlin function to an RxJava Consumer that carries an integer tag. Every branch of the
 * when in accept, else included, calls the action with the value. The tag therefore never changes
 * the outcome, and any int, whether negative or above 28, behaves the same. The action's return
 * value is discarded.
 */
package com.dalnetec.ts.app.ui.bookstore

import io.reactivex.functions.Consumer

class TaggedConsumer<T> constructor(
	tag: Int,
	action: (T) -> Any?
) : Consumer<T> {
	private
	/**
	 * Read only by the when in accept, and it never changes which call is made.
	 */
	val tag = tag
	
	private
	val action = action
	override fun accept(value: T) {
		val selected = this.tag
		val callback = this.action
		when (selected) {
			0 -> {
				callback(value)
			}
			
			1 -> {
				callback(value)
			}
			
			2 -> {
				callback(value)
			}
			
			3 -> {
				callback(value)
			}
			
			4 -> {
				callback(value)
			}
			
			5 -> {
				callback(value)
			}
			
			6 -> {
				callback(value)
			}
			
			7 -> {
				callback(value)
			}
			
			8 -> {
				callback(value)
			}
			
			9 -> {
				callback(value)
			}
			
			10 -> {
				callback(value)
			}
			
			11 -> {
				callback(value)
			}
			
			12 -> {
				callback(value)
			}
			
			13 -> {
				callback(value)
			}
			
			14 -> {
				callback(value)
			}
			
			15 -> {
				callback(value)
			}
			
			16 -> {
				callback(value)
			}
			
			17 -> {
				callback(value)
			}
			
			18 -> {
				callback(value)
			}
			
			19 -> {
				callback(value)
			}
			
			20 -> {
				callback(value)
			}
			
			21 -> {
				callback(value)
			}
			
			22 -> {
				callback(value)
			}
			
			23 -> {
				callback(value)
			}
			
			24 -> {
				callback(value)
			}
			
			25 -> {
				callback(value)
			}
			
			26 -> {
				callback(value)
			}
			
			27 -> {
				callback(value)
			}
			
			28 -> {
				callback(value)
			}
			
			else -> {
				callback(value)
			}
		}
		
	}
}
