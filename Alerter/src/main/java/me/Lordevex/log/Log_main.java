/*
 * Declares a public class in the log package that has no fields, constructors or methods.
 */
package me.Lordevex.log;

public class Log_main {
}
