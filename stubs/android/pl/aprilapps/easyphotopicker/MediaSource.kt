// Stand-in for EasyImage 3: where a picked image came from.
package pl.aprilapps.easyphotopicker

enum class MediaSource { GALLERY, DOCUMENTS, CAMERA_IMAGE, CHOOSER }
