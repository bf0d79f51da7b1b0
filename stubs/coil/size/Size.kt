// Stand-in for coil.size.Size of Coil 2 (an AAR that no registry here serves): the pixel size an
// image is loaded at.
package coil.size

data class Size(val width: Int, val height: Int)
