// Stand-in for EasyImage 3: which sources the chooser offers besides the camera.
package pl.aprilapps.easyphotopicker

enum class ChooserType { CAMERA_AND_DOCUMENTS, CAMERA_AND_GALLERY }
