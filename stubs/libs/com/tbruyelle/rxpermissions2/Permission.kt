// Stand-in for rxpermissions2's Permission, written for this project (the library is not served): the
// answer Android gave for one permission, or for several combined.
package com.tbruyelle.rxpermissions2

class Permission(
    val name: String,
    val granted: Boolean,
    val shouldShowRequestPermissionRationale: Boolean
)
