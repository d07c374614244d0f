/*
 * Procedure whose execute method takes no arguments and does nothing.
 */
package net.mcreator.cobraxitemod.procedures;

public class CobraxiteWaterLorsDeLaMiseAJourDuTickProcedure {
    public static void execute() {
    }
}
