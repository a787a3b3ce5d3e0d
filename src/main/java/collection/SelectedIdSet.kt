package collection

/** The ids (or other values) picked out of a list, in the order they were picked. */
class SelectedIdSet<E> : LinkedHashSet<E>()
