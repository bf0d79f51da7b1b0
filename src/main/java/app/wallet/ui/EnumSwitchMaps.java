/*
 * Fills int tables once, when the class loads, mapping an enum constant's position in values() to
 * a 1-based number. The OperationStatus table is published as $EnumSwitchMapping$0 and the
 * OperationKind table as $EnumSwitchMapping$1. Each table is sized from values().length, so any
 * position never set stays 0. Each store sits in its own try block that catches NoSuchFieldError,
 * so a failing entry leaves just its slot at 0 while the rest still fill.
 */
package app.wallet.ui;

import app.network.model.OperationKind;
import app.network.model.OperationStatus;
import app.network.model.ResultStatus;

import content.ContentKind;

import kinds.ContentKindCompanion;

import operations.OperationKindCompanion;

public abstract class EnumSwitchMaps {
    /**
     * Holds the OperationStatus table: positions 0, 1 and 2 map to 1, 2 and 3.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Holds the OperationKind table, whose numbers do not follow declaration order.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] resultStatusMap = new int[ResultStatus.values().length];
        try {
            resultStatusMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ResultStatus status = ResultStatus.Success;
            resultStatusMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ResultStatus status = ResultStatus.Success;
            resultStatusMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        // Needs at least three constants; the catch clauses handle only NoSuchFieldError, so a
        // shorter array would fail class initialization with ArrayIndexOutOfBoundsException.
        int[] operationStatusMap = new int[OperationStatus.values().length];
        try {
            operationStatusMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            OperationStatus status = OperationStatus.Success;
            operationStatusMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            OperationStatus status = OperationStatus.Success;
            operationStatusMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = operationStatusMap;
        // Example: the constant at position 1 maps to 6, so it gets the sixth number although
        // declared second; positions 2 to 5 keep 2 to 5 and position 6 maps to 7.
        int[] operationKindMap = new int[OperationKind.values().length];
        try {
            operationKindMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            OperationKindCompanion companion = OperationKind.Companion;
            operationKindMap[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            OperationKindCompanion companion = OperationKind.Companion;
            operationKindMap[3] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            OperationKindCompanion companion = OperationKind.Companion;
            operationKindMap[4] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            OperationKindCompanion companion = OperationKind.Companion;
            operationKindMap[5] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            OperationKindCompanion companion = OperationKind.Companion;
            operationKindMap[1] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            OperationKindCompanion companion = OperationKind.Companion;
            operationKindMap[6] = 7;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$1 = operationKindMap;
        // Position 2 maps to 6, positions 3 to 5 keep their numbers, and 6 and 7 map to 7 and 8;
        // at least eight constants are required.
        int[] contentKindMap = new int[ContentKind.values().length];
        try {
            contentKindMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ContentKindCompanion companion = ContentKind.Companion;
            contentKindMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ContentKindCompanion companion = ContentKind.Companion;
            contentKindMap[3] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ContentKindCompanion companion = ContentKind.Companion;
            contentKindMap[4] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ContentKindCompanion companion = ContentKind.Companion;
            contentKindMap[5] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            ContentKindCompanion companion = ContentKind.Companion;
            contentKindMap[2] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            ContentKindCompanion companion = ContentKind.Companion;
            contentKindMap[6] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            ContentKindCompanion companion = ContentKind.Companion;
            contentKindMap[7] = 8;
        } catch (NoSuchFieldError ignored) {}
    }
}
