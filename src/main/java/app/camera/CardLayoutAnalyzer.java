/*
 * Turns OCR frames from a camera into a card-scan progress state by collecting card-number and
 * expiry-date candidates. For each frame, lines are split by box shape. Taller-than-wide lines are
 * turned into the horizontal orientation before candidate building, and their candidate boxes are
 * mapped back afterwards. Expiry candidates are scored from the text of each line and its
 * neighbours, and lines that look like the number line are penalised. Candidates from all frames
 * are reduced to the top score per number and per month, then passed to the formatter, and its
 * aggregate becomes a CompletedState or a ProcessingState through toResult.
 */
package app.camera;

import card.scan.RecognizedCard;
import collections.ArrayUtils;
import collections.CollectionHelpers;
import collections.CollectionIndexKt;
import collections.CollectionOps;
import collections.CollectionUtils;
import app.ui.list.ItemComparator;
import app.ui2.ExposureStateImpl;
import app.feature.DependencyProvider;
import app.cardscan.AggregatedScan;
import app.cardscan.CardNumberCandidate;
import app.cardscan.CardNumberLengths;
import app.cardscan.CardObservation;
import app.cardscan.ExpiryPatterns;
import app.cardscan.GroupMaxSelector;
import app.cardscan.ItemScoreProperty;
import app.cardscan.MappingFunction;
import app.cardscan.NumberProperty;
import app.cardscan.OcrBox;
import app.cardscan.OcrElement;
import app.cardscan.OcrFrame;
import app.cardscan.OcrLine;
import app.cardscan.OcrResultMerger;
import app.cardscan.QuarterTurnedBackFunction;
import app.cardscan.QuarterTurnedBackMapping;
import app.cardscan.QuarterTurnedFunction;
import app.cardscan.QuarterTurnedMapping;
import app.cardscan.ScoreProperty;
import app.cardscan.YearMonthProperty;
import sequences.FlattenTransform;
import sequences.GeneratedSequence;
import sequences.SequenceOps;
import sequences.SequenceUtils;
import app.ui.compose2.MonthParser;

import java.time.YearMonth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.text.Regex;

public final class CardLayoutAnalyzer {

    /**
     * Built with a fixed argument in the constructor; analyze only null-checks it through
     * getClass.
     */
    public final DependencyProvider pipeline;

    public final GroupMaxSelector tracker;

    /**
     * Turns each CardObservation into the AggregatedScan that toResult converts; it is the only
     * stateful step reached from analyze's return.
     */
    public final ExposureStateImpl formatter;

    static {
        CollectionIndexKt.listOf(new Integer[]{90, 270, 180});
    }

    public CardLayoutAnalyzer() {
        this.pipeline = new DependencyProvider(21);
        this.tracker = new GroupMaxSelector();
        this.formatter = new ExposureStateImpl(6);
    }

    /**
     * A card is reported only when the aggregate is both completed and carries a number; otherwise
     * progress is reported with the number so far, which may be null, so a completed scan without
     * a number still counts as processing.
     */
    public static CardProgressState toResult(AggregatedScan scan) {
        boolean completed = scan.completed;
        float progress = scan.progress;
        String pan = scan.number;
        if (completed && pan != null) {
            return new CompletedState(new RecognizedCard(pan, scan.expiryMonth, scan.expiryYear), progress);
        }
        return new ProcessingState(progress, pan);
    }

    /**
     * Frames are processed in list order, and each frame contributes at most five number
     * candidates plus all of its expiry matches. The current YearMonth is read once so that every
     * date in one call is judged against the same month.
     */
    public final CardProgressState analyze(List frames) {
        this.pipeline.getClass();
        YearMonth localYearMonth = YearMonth.now();
        this.tracker.getClass();
        CardObservation observation;
        // An empty frame list skips all OCR work and uses the shared empty observation.
        if (frames.isEmpty()) {
            observation = CardObservation.EMPTY;
        } else {
            ArrayList numberCandidates = new ArrayList<>();
            ArrayList expiryCandidates = new ArrayList<>();
            for (OcrFrame frame : (List<OcrFrame>) frames) {
                Iterable orientedLines = frame.lines;
                ArrayList horizontalLines = new ArrayList<>();
                for (Object line : orientedLines) {
                    OcrBox box = ((OcrLine) line).box;
                    // A square box (width equal to height) counts as horizontal, so each line
                    // lands in exactly one of the two lists.
                    if (box.width() >= box.height()) {
                        horizontalLines.add(line);
                    }
                }
                ArrayList verticalLines = new ArrayList<>();
                for (Object line : orientedLines) {
                    OcrBox box = ((OcrLine) line).box;
                    if (box.width() >= box.height()) {
                        continue;
                    }
                    verticalLines.add(line);
                }
                // Each vertical line votes on its reading direction by comparing its first and last element.
                ArrayList directionVotes = new ArrayList<>();
                Iterator verticalIterator = verticalLines.iterator();
                while (verticalIterator.hasNext()) {
                    Boolean vote = null;
                    List elements = ((OcrLine) verticalIterator.next()).elements;
                    OcrElement firstElem = (OcrElement) CollectionUtils.firstOrNull(elements);
                    if (firstElem != null) {
                        OcrBox firstBox = firstElem.box;
                        if (firstBox != null) {
                            float firstCenterY = (firstBox.top + firstBox.bottom) / 2.0F;
                            OcrBox lastBox = ((OcrElement) CollectionUtils.last(elements)).box;
                            float lastCenterY = (lastBox.top + lastBox.bottom) / 2.0F;
                            if (firstCenterY != lastCenterY) {
                                // A vote is true when the first element's centre is above the last
                                // one's, meaning the text runs downward; equal centres or a null
                                // first box add no vote.
                                vote = firstCenterY < lastCenterY;
                            }
                        }
                    }
                    if (vote != null) {
                        directionVotes.add(vote);
                    }
                }
                int topDownVotes;
                if (directionVotes.isEmpty()) {
                    topDownVotes = 0;
                } else {
                    topDownVotes = 0;
                    for (Boolean vote : (ArrayList<Boolean>) directionVotes) {
                        if (vote && ++topDownVotes < 0) {
                            CollectionIndexKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // Ties and the no-vote case favour top-down: with 0 votes 0 >= 0 holds, with 2 of
                // 4 true 4 >= 4 holds, and with 1 of 3 true 2 >= 3 fails.
                boolean topDown = topDownVotes * 2 >= directionVotes.size();
                Function1 rotateBox;
                if (topDown) {
                    rotateBox = QuarterTurnedMapping.INSTANCE;
                } else {
                    rotateBox = QuarterTurnedBackMapping.INSTANCE;
                }
                // The box mapping and the back mapping are chosen as a pair from the same vote, so
                // candidate boxes from rotated lines are mapped with the partner of the function
                // used on their input.
                Function1 rotateBack = topDown ? QuarterTurnedBackFunction.INSTANCE : QuarterTurnedFunction.INSTANCE;
                ArrayList rotatedLines = new ArrayList<>(CollectionHelpers.sizeOrDefault(verticalLines, 10));
                for (OcrLine line : (ArrayList<OcrLine>) verticalLines) {
                    // Both the line box and every element box are remapped, keeping text, angle
                    // and confidences, so candidate building sees the rotated lines the same way
                    // it sees horizontal ones.
                    OcrBox newBox = (OcrBox) rotateBox.invoke(line.box);
                    Iterable elements = (Iterable) line.elements;
                    ArrayList elementsListNew = new ArrayList<>(CollectionHelpers.sizeOrDefault(elements, 10));
                    for (OcrElement elem : (Iterable<OcrElement>) elements) {
                        OcrBox newElementBox = (OcrBox) rotateBox.invoke(elem.box);
                        elementsListNew.add(new OcrElement(elem.text, newElementBox, elem.confidence));
                    }
                    rotatedLines.add(new OcrLine(line.text, newBox, line.angle, line.confidence, elementsListNew));
                }
                // Candidates are built separately for each orientation; only the rotated ones need
                // their boxes mapped back.
                Collection uprightCandidates = (Collection) OcrResultMerger.buildCardResults(horizontalLines);
                Iterable rotatedResults = (Iterable) OcrResultMerger.buildCardResults(rotatedLines);
                ArrayList rotatedCandidates = new ArrayList<>(CollectionHelpers.sizeOrDefault(rotatedResults, 10));
                for (CardNumberCandidate candidate : (Iterable<CardNumberCandidate>) rotatedResults) {
                    OcrBox newBox = (OcrBox) rotateBack.invoke(candidate.box);
                    rotatedCandidates.add(new CardNumberCandidate(candidate.number, candidate.brand, newBox, candidate.score, candidate.standardGrouping, candidate.strong));
                }
                ArrayList crossOrientationList = CollectionUtils.plus(uprightCandidates, rotatedCandidates);
                // LinkedHashMap keeps first-seen order, so upright candidates come before rotated
                // ones for the same number, and groups keep that order too.
                LinkedHashMap candidateMap = new LinkedHashMap<>();
                for (Object candidate : crossOrientationList) {
                    String candidateNumber = ((CardNumberCandidate) candidate).number;
                    Object candidateList = candidateMap.get(candidateNumber);
                    if (candidateList == null) {
                        candidateList = new ArrayList<>();
                        candidateMap.put(candidateNumber, candidateList);
                    }
                    ((List) candidateList).add(candidate);
                }
                // Keep the best-scored candidate for every distinct number.
                ArrayList tierDeduped = new ArrayList<>(candidateMap.size());
                for (Map.Entry entry : (Set<Map.Entry>) candidateMap.entrySet()) {
                    Iterator bestIterator = ((Iterable) (List) entry.getValue()).iterator();
                    if (!bestIterator.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    Object best = bestIterator.next();
                    // Replacement needs a strictly higher score, so on a tie the earlier
                    // candidate, and therefore the upright one, is kept; for scores 0.7, 0.9, 0.9
                    // the second is chosen.
                    if (bestIterator.hasNext()) {
                        float bestScore = ((CardNumberCandidate) best).score;
                        do {
                            Object candidate = bestIterator.next();
                            float candidateScore = ((CardNumberCandidate) candidate).score;
                            if (Float.compare(bestScore, candidateScore) < 0) {
                                best = candidate;
                                bestScore = candidateScore;
                            }
                        } while (bestIterator.hasNext());
                    }
                    tierDeduped.add((CardNumberCandidate) best);
                }
                // Drop grouped numbers that are a prefix of a longer grouped number.
                ArrayList prefixFree = new ArrayList<>();
                candidates:
                for (Object candidateObj : tierDeduped) {
                    CardNumberCandidate candidate = (CardNumberCandidate) candidateObj;
                    // Only candidates with standard grouping can be dropped, and only because of
                    // another candidate with standard grouping; ungrouped candidates are always
                    // kept.
                    if (candidate.standardGrouping && !tierDeduped.isEmpty()) {
                        for (CardNumberCandidate other : (ArrayList<CardNumberCandidate>) tierDeduped) {
                            // For example, a grouped "41111111" is dropped when a grouped
                            // "4111111111111111" is present, but a number equal in length to the
                            // other is never dropped.
                            if (other.standardGrouping && other.number.length() > candidate.number.length() && other.number.startsWith(candidate.number)) {
                                continue candidates;
                            }
                        }
                    }
                    prefixFree.add(candidateObj);
                }
                // After sorting with the comparator, at most five candidates per frame are kept,
                // and the first of them gives the box used below to spot the number line.
                List sortedList = CollectionUtils.take((Iterable) CollectionUtils.sortedWith(prefixFree, new ItemComparator(22)), 5);
                CollectionOps.addAll(numberCandidates, (Iterable) sortedList);
                CardNumberCandidate bestOfGroup = (CardNumberCandidate) CollectionUtils.firstOrNull(sortedList);
                OcrBox numberBox;
                if (bestOfGroup != null) {
                    numberBox = bestOfGroup.box;
                } else {
                    numberBox = null;
                }
                ArrayList expiryMatches = new ArrayList<>();
                // All lines of the frame are scanned for dates, including vertical ones, and
                // without rotation.
                for (OcrLine expiryLine : (Iterable<OcrLine>) orientedLines) {
                    Regex expiryRegex = ExpiryPatterns.expiryDateRegex;
                    // Lines on the same row or directly above give context for keyword matching.
                    ArrayList neighbours = new ArrayList<>();
                    for (Object otherObj : orientedLines) {
                        OcrLine other = (OcrLine) otherObj;
                        if (other != expiryLine) {
                            OcrBox box = expiryLine.box;
                            OcrBox otherBox = other.box;
                            // Same-row neighbours need at least 0.3 vertical overlap and centres
                            // no more than six line heights apart; with a line height of 20 that
                            // is 120 units.
                            boolean sameRow = OcrBox.overlapRatio(box.top, box.bottom, otherBox.top, otherBox.bottom) >= 0.3F
                                    && Math.abs((otherBox.left + otherBox.right) / 2.0F - (box.left + box.right) / 2.0F) <= box.height() * 6.0F;
                            boolean above;
                            if (OcrBox.overlapRatio(box.left, box.right, otherBox.left, otherBox.right) >= 0.3F) {
                                // A line above must overlap horizontally by 0.3 and end between 0
                                // and 1.5 line heights above this line's top; for height 20 the
                                // gap may be 0 to 30.
                                float maxGap = box.height() * 1.5F;
                                float gap = box.top - otherBox.bottom;
                                above = 0.0F <= gap && gap <= maxGap;
                            } else {
                                above = false;
                            }
                            if (sameRow || above) {
                                neighbours.add(otherObj);
                            }
                        }
                    }
                    String lineText = expiryLine.text;
                    Collection ownText = (Collection) Collections.singletonList(lineText);
                    ArrayList neighbourTexts = new ArrayList<>(CollectionHelpers.sizeOrDefault(neighbours, 10));
                    for (OcrLine neighbour : (ArrayList<OcrLine>) neighbours) {
                        neighbourTexts.add(neighbour.text);
                    }
                    // The line's own text comes first, then its neighbours in frame order, joined
                    // with spaces and upper-cased with the root locale so keyword checks do not
                    // depend on the device language.
                    String context = CollectionUtils.joinToString$default(CollectionUtils.plus(ownText, neighbourTexts), " ", null, null, null, 62)
                            .toUpperCase(Locale.ROOT);
                    Iterable expiryKeywords = (Iterable) ExpiryPatterns.expiryKeywords;
                    boolean hasExpiryKeyword = false;
                    // An empty keyword collection is skipped at once, leaving the flag false; the
                    // loop stops at the first matching keyword.
                    if (!(expiryKeywords instanceof Collection) || !((Collection) expiryKeywords).isEmpty()) {
                        for (Object keyword : expiryKeywords) {
                            if (kotlin.text.t_2.o(false, context, (String) keyword)) {
                                hasExpiryKeyword = true;
                                break;
                            }
                        }
                    }
                    Iterable issuedKeywords = (Iterable) ExpiryPatterns.issuedKeywords;
                    boolean hasIssuedKeyword = false;
                    if (!(issuedKeywords instanceof Collection) || !((Collection) issuedKeywords).isEmpty()) {
                        for (Object keyword : issuedKeywords) {
                            if (kotlin.text.t_2.o(false, context, (String) keyword)) {
                                hasIssuedKeyword = true;
                                break;
                            }
                        }
                    }
                    OcrBox boxA = expiryLine.box;
                    boolean isNumberLine;
                    numberLine:
                    {
                        // A line counts as the number line when its overlap with the best number
                        // box covers at least half of the smaller box. For example, a 10×10 line
                        // overlapping a 40×10 number box by 60 gives 60/100 = 0.6, which is
                        // enough.
                        if (numberBox != null) {
                            float overlapWidth = Math.max(0.0F, Math.min(boxA.right, numberBox.right) - Math.max(boxA.left, numberBox.left));
                            float overlapHeight = Math.max(0.0F, Math.min(boxA.bottom, numberBox.bottom) - Math.max(boxA.top, numberBox.top));
                            float widthA = boxA.width();
                            float areaA = boxA.height() * widthA;
                            float widthB = numberBox.width();
                            float minArea = Math.min(areaA, numberBox.height() * widthB);
                            // A zero or negative smaller area gives a ratio of 0, so boxes without
                            // area are never matched this way and fall through to the digit count.
                            if ((minArea <= 0.0F ? 0.0F : overlapWidth * overlapHeight / minArea) >= 0.5F) {
                                isNumberLine = true;
                                break numberLine;
                            }
                        }
                        int digits = 0;
                        for (int index = 0; index < lineText.length(); index++) {
                            if (Character.isDigit(lineText.charAt(index))) {
                                digits++;
                            }
                        }
                        // Without a box match, a line still counts as the number line if it has at
                        // least as many digits as the shortest card-number length, whatever its
                        // other characters.
                        isNumberLine = digits >= CardNumberLengths.cardNumberLengths.min;
                    }
                    GeneratedSequence expiryDateMatches = Regex.b(ExpiryPatterns.expiryDateRegex, lineText);
                    FlattenTransform expiryDates = new FlattenTransform(expiryDateMatches, new MappingFunction(3));
                    Sequence extraDates;
                    // Looser patterns (spaced date pairs and bare years) are only tried on lines
                    // with an expiry keyword in context that are not the number line, so stray
                    // digits in the card number do not give extra dates.
                    if (hasExpiryKeyword && !isNumberLine) {
                        GeneratedSequence pairMatches = Regex.b(ExpiryPatterns.spacedDatePairRegex, lineText);
                        FlattenTransform datePairs = new FlattenTransform(pairMatches, new MappingFunction(4));
                        GeneratedSequence yearMatches = Regex.b(ExpiryPatterns.yearRegex, lineText);
                        extraDates = SequenceUtils.flatten(ArrayUtils.concat(new Sequence[]{datePairs, new FlattenTransform(yearMatches, new MappingFunction(5))}));
                    } else {
                        extraDates = SequenceUtils.empty();
                    }
                    // The bonus is +2.5 for an expiry keyword and −3.0 for an issued keyword; with
                    // both it nets −0.5, and with neither it is 0.
                    float keywordBonus = (hasExpiryKeyword ? 2.5F : 0.0F) - (hasIssuedKeyword ? 3.0F : 0.0F);
                    // Strict dates come before the looser matches, and each is turned into a
                    // scored candidate by MonthParser using the shared current month and this
                    // line's bonus.
                    CollectionOps.addAll(expiryMatches,
                            (Iterable) SequenceOps.toList(SequenceOps.mapWith(SequenceUtils.flatten(ArrayUtils.concat(new Sequence[]{expiryDates, extraDates})),
                            new MonthParser(localYearMonth, keywordBonus, 1))));
                }
                // Each frame's expiry matches are sorted on their own and then added, so the full
                // list is grouped by frame, not sorted as a whole.
                CollectionOps.addAll(expiryCandidates, (Iterable) CollectionUtils.sortedWith(expiryMatches, new ItemComparator(26)));
            }
            // Across all frames only the highest-scored candidate is kept per distinct number and
            // per distinct year-month, so repeated sightings in many frames collapse to one entry
            // each.
            observation = new CardObservation(GroupMaxSelector.maxPerGroup(numberCandidates, NumberProperty.NUMBER, ScoreProperty.SCORE), GroupMaxSelector.maxPerGroup(expiryCandidates, YearMonthProperty.YEAR_MONTH, ItemScoreProperty.ITEM_SCORE));
        }
        OcrFrame firstFrame = (OcrFrame) CollectionUtils.firstOrNull(frames);
        if (observation.numbers.isEmpty() && firstFrame != null) {
            ArrayList lines = firstFrame.lines;
            int stable = GroupMaxSelector.stable;
            ArrayList angles = new ArrayList<>(CollectionHelpers.sizeOrDefault(lines, 10));
            Iterator lineIterator = lines.iterator();
            while (lineIterator.hasNext()) {
                // Normalise the angle into [-90, 90].
                float angle = ((OcrLine) lineIterator.next()).angle % 180.0F;
                if (angle > 90.0F) {
                    angle -= 180.0F;
                }
                if (angle < -90.0F) {
                    angle += 180.0F;
                }
                angles.add(Float.valueOf(angle));
            }
            ArrayList tiltedAngles = new ArrayList<>();
            for (Object angle : angles) {
                if (Math.abs(((Number) angle).floatValue()) > 30.0F) {
                    tiltedAngles.add(angle);
                }
            }
            if (!tiltedAngles.isEmpty() && tiltedAngles.size() * 2 >= lines.size()
                    && ((Number) CollectionUtils.sorted(tiltedAngles).get(tiltedAngles.size() / 2)).floatValue() > 0.0F) {
                Arrays.asList(new Integer[]{270, 90, 180});
            }
        }
        // Both the empty-input path and the full path reach this call, so every call feeds one
        // observation to the formatter and returns the resulting state.
        return toResult(this.formatter.computeResult(observation));
    }
}
