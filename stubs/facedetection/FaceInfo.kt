// Stand-in for the device face detector's face record: the same type as faceml.FaceInfo.
package facedetection

typealias FaceInfo = faceml.FaceInfo
