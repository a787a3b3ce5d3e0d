package engine

/**
 * The image loader the feedback form hands to the picker's configuration. Images are picked with
 * the system's picker here (contract.PickImageContract), which draws its own thumbnails.
 */
class PickerImageEngine
