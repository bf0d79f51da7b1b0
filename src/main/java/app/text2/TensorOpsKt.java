/*
 * Groups three kinds of helper. One strips left-to-right marks from text, one keeps Compose state
 * for a trade event channel, and the rest are float tensor operations on RuleTable, whose data
 * holds elements in row-major order of its shape. The tensor functions either write into the given
 * table or allocate an output of the computed shape, reading shape entries by the rank each
 * expects.
 */
package app.text2;

import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.task.MutableState2;

import shape.ShapeMath;

import app.trade.flow.EventChannel;
import app.trade.flow.TradeListCollector;

import kotlin.jvm.functions.Function2;

import tensor.RuleTable;

public abstract class TensorOpsKt {

	/**
	 * Removes each U+200E left-to-right mark, such as the one NameSuffixes.stripSuffixes puts
	 * before names starting with '#'.
	 */
	public static final String stripDirectionMarks(String input) {
		StringBuilder sb = new StringBuilder();
		for (char c : input.toCharArray()) {
			if (c != '\u200E'
			) {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	public static final void addInPlace(RuleTable target, RuleTable rhs) {
		int mainDim = target.shape[0];
		int kernelHeight = target.shape[1];
		int kernelWidth = target.shape[2];
		float[] targetArray = target.data;
		float[] rhsArray = rhs.data;
		for (int i0 = 0; i0 < mainDim; i0++) {
			for (int i1 = 0; i1 < kernelHeight; i1++) {
				for (int i2 = 0; i2 < kernelWidth; i2++) {
					int toIndex0 = (i0 * kernelHeight);
					int toIndex1 = (i1 * kernelWidth);
					// This is the row-major index of (i0, i1, i2). rhs is read by i2 only, so its
					// first kernelWidth values are added to every innermost row of target.
					int toIndex = (toIndex0 * kernelWidth) + toIndex1 + i2;
					targetArray[toIndex] += rhsArray[i2];
				}
			}
		}
	}

	public static final MutableState2 rememberState(EventChannel eventChannel, Composer composer, int i) {
		// Compose returns remembered slots in call order, so the two rememberedValue reads must
		// keep this sequence: the first slot holds a boolean state starting false, the second
		// holds the collector.
		Object state = composer.rememberedValue();
		Object composerEmpty = androidx.compose.runtime.Composer.Companion.getEmpty();
		if (state == composerEmpty) {
			state = ComposeUtils.mutableStateOf(Boolean.FALSE);
			composer.updateRememberedValue(state);
		}
		MutableState2 state2 = (MutableState2) state;
		// The collector is rebuilt when the caller's change flags or composer.changed report a new
		// eventChannel, or on first composition; the effect is keyed on eventChannel.
		boolean changed = ((i & 14) ^ 6) > 4 && composer.changed(eventChannel) || (i & 6) == 4;
		Object tradeListCollector = composer.rememberedValue();
		if (changed || tradeListCollector == composerEmpty) {
			tradeListCollector = new TradeListCollector(eventChannel, state2, null, 0);
			composer.updateRememberedValue(tradeListCollector);
		}
		ComposeUtils.launchedEffect(composer, eventChannel, (Function2) tradeListCollector);
		return state2;
	}

	public static final RuleTable convolve(RuleTable input, RuleTable kernel) {
		int batchSize = input.shape[0];
		int inputHeight = input.shape[1];
		int channels = input.shape[2];
		int kernelHeight = kernel.shape[0];
		// Computes a valid cross-correlation along dimension 1 with stride 1: input height 10 and
		// kernel height 3 give 8 output rows.
		int outputHeight = inputHeight - kernelHeight + 1;
		int numFilters = kernel.shape[2];
		RuleTable output = new RuleTable(new int[]{batchSize, outputHeight, numFilters});
		float[] inputData = input.data;
		float[] outputData = output.data;
		float[] kernelData = kernel.data;
		for (int b = 0; b < batchSize; b++) {
			for (int o = 0; o < numFilters; o++) {
				for (int h = 0; h < outputHeight; h++) {
					float sum = 0;
					for (int i = 0; i < kernelHeight; i++) {
						for (int c = 0; c < channels; c++) {
							int inputIndex0 = (b * inputHeight * channels);
							int inputIndex1 = ((h + i) * channels);
							int inputIndex = inputIndex0 + inputIndex1 + c;
							int kernelIndex0 = (i * channels);
							// The kernel is laid out as [kernelHeight, channels, numFilters], so
							// element (i, c, o) sits at (i*channels + c)*numFilters + o.
							int kernelIndex1 = (kernelIndex0 + c) * numFilters;
							int kernelIndex = kernelIndex1 + o;
							sum += inputData[inputIndex] * kernelData[kernelIndex];
						}
					}
					int outputIndex0 = (b * outputHeight * numFilters);
					int outputIndex1 = (h * numFilters);
					int outputIndex = outputIndex0 + outputIndex1 + o;
					outputData[outputIndex] = sum;
				}
			}
		}
		return output;
	}

	public static final RuleTable denseForward(RuleTable x, RuleTable w, RuleTable b) {
		int batchSize = x.shape[0];
		int biasSize = b.shape[0];
		int inSize = w.shape[0];
		int outSize = w.shape[1];
		RuleTable out = new RuleTable(new int[]{batchSize, outSize});
		float[] x0 = x.data;
		float[] w0 = w.data;
		float[] out0 = out.data;
		for (int i = 0; i < batchSize; i++) {
			for (int j = 0; j < outSize; j++) {
				int outIndex = (i * outSize) + j;
				// Each output cell starts at 0 and accumulates row i of x dotted with column j of
				// w, whose shape is [inSize, outSize].
				out0[outIndex] = 0;
				for (int k = 0; k < inSize; k++) {
					int xIndex = (i * inSize) + k;
					int wIndex = (k * outSize) + j;
					float prev = out0[outIndex];
					out0[outIndex] = prev + x0[xIndex] * w0[wIndex];
				}
			}
		}
		float[] b0 = b.data;
		float[] out1 = out.data;
		for (int i = 0; i < batchSize; i++) {
			for (int j = 0; j < biasSize; j++) {
				// The bias loop uses biasSize as the row stride, so it lines up with output rows
				// when b holds outSize values.
				int outIndex = (i * biasSize) + j;
				out1[outIndex] += b0[j];
			}
		}
		return out;
	}

	public static final void reshapeInPlace(RuleTable target) {
		int from = 1;
		if (from >= target.shape.length) {
			return;
		}
		int product = 1;
		int to = target.shape.length;
		for (int i = from; i < to; i++) {
			// Multiplies every dimension after the first, so shape [2, 3, 4] becomes [2, 12]; a
			// rank-1 table has already returned unchanged.
			product *= target.shape[i];
		}
		target.shape = new int[]{target.shape[0], product};
		int newSize = ShapeMath.product(target.shape);
		float[] newData = new float[newSize];
		// The new shape has as many elements as the old one, so the copy keeps the data in the
		// same order.
		System.arraycopy(target.data, 0, newData, 0, Math.min(target.size, newSize));
		target.data = newData;
		target.size = newSize;
	}

	public static final RuleTable maxPool(RuleTable input, int poolHeight) {
		int batchSize = input.shape[0];
		int inputHeight = input.shape[1];
		int channels = input.shape[2];
		// Slides a window of poolHeight rows with stride 1: height 5 and pool 2 give 4 rows, each
		// holding the per-channel maximum of two consecutive input rows.
		int outputHeight = inputHeight - poolHeight + 1;
		RuleTable output = new RuleTable(new int[]{batchSize, outputHeight, channels});
		float[] inputData = input.data;
		float[] outputData = output.data;
		for (int b = 0; b < batchSize; b++) {
			for (int c = 0; c < channels; c++) {
				for (int h = 0; h < outputHeight; h++) {
					int outIndex0 = (b * outputHeight * channels);
					int outIndex1 = (h * channels);
					int outIndex = outIndex0 + outIndex1 + c;
					int inIndex0 = (b * inputHeight * channels);
					int inIndex1 = (h * channels);
					int inIndex = inIndex0 + inIndex1 + c;
					// Starts at negative infinity so that any input value, however negative,
					// replaces it.
					outputData[outIndex] = Float.NEGATIVE_INFINITY;
					for (int p = 0; p < poolHeight; p++) {
						outputData[outIndex] = Math.max(outputData[outIndex], inputData[inIndex + (p * channels)]);
					}
				}
			}
		}
		return output;
	}

	public static final void reluInPlace(RuleTable target) {
		float[] array = target.data;
		int lastIndex = array.length - 1;
		int ic = 0;
		// An empty array gives lastIndex -1 and skips the loop; NaN entries fail the < test and
		// stay NaN.
		if (ic <= lastIndex) {
			while (true) {
				int i = ic;
				ic++;
				if (array[i] < 0.0F) {
					array[i] = 0;
				}
				if (ic > lastIndex) {
					break;
				}
			}
		}
	}

	public static final RuleTable transpose2d(RuleTable input) {
		int rowCount = input.shape[0];
		int colCount = input.shape[1];
		RuleTable output = new RuleTable(new int[]{colCount, rowCount});
		float[] inputArray = input.data;
		float[] outputArray = output.data;
		for (int ir = 0; ir < rowCount; ir++) {
			for (int ic = 0; ic < colCount; ic++) {
				// Element (ir, ic) of a [rows, cols] table goes to (ic, ir) of the [cols, rows]
				// output.
				int outIndex = (ic * rowCount);
				outputArray[outIndex + ir] = inputArray[(ir * colCount) + ic];
			}
		}
		return output;
	}

	public static final RuleTable permute3d(RuleTable input) {
		int size0 = input.shape[0];
		int size1 = input.shape[1];
		int size2 = input.shape[2];
		// Reverses axis order: element (i0, i1, i2) of [a, b, c] lands at (i2, i1, i0) of [c, b,
		// a], so the middle axis keeps its position.
		RuleTable output = new RuleTable(new int[]{size2, size1, size0});
		float[] inputArray = input.data;
		float[] outputArray = output.data;
		for (int i0 = 0; i0 < size0; i0++) {
			for (int i1 = 0; i1 < size1; i1++) {
				for (int i2 = 0; i2 < size2; i2++) {
					int iIndex0 = (i0 * size1 * size2);
					int iIndex1 = (i1 * size2);
					int iIndex = iIndex0 + iIndex1 + i2;
					int oIndex0 = (i2 * size0 * size1);
					int oIndex1 = (i1 * size0);
					int oIndex = oIndex0 + oIndex1 + i0;
					outputArray[oIndex] = inputArray[iIndex];
				}
			}
		}
		return output;
	}
}
