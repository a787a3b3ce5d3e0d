package mapper

import app.model.Image
import com.elritix.common.network.model.ImageModel

/** The cover image as the network gives it, as the models keep it. */
fun ImageModel.toImage(): Image = Image(vert = vert, horz = horz)
