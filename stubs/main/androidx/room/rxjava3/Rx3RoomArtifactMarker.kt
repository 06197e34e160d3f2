// Stand-in for the marker class of androidx.room:room-rxjava3 (not served here): room-compiler
// generates RxJava3 DAO code only when it finds this class.
package androidx.room.rxjava3

class Rx3RoomArtifactMarker private constructor()
