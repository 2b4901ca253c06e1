// Stand-in for the device face detector's face record: the same type as faceml.FaceInfo.
package facedetect

typealias FaceInfo = faceml.FaceInfo
