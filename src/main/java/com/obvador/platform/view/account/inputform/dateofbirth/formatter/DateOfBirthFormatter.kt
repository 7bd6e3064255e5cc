/*
 * A DateFormatter implementation holding private text and a companion object named DEFAULT.
 */
package com.obvador.platform.view.account.inputform.dateofbirth.formatter

class DateOfBirthFormatter : DateFormatter {

    private var text: String = ""

    private companion object DEFAULT

}
