/*
 * Identifies which way a camera faces: toward the back or the front.
 */
package gala.mix.place.utils.camera.open;

public enum CameraFacing {
  BACK,
  FRONT
}
