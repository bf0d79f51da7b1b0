/*
 * Maps an account Category to the titles and descriptions shown when opening an account, and
 * separately emits a bare layout node through Compose. The four text methods share one decision
 * shape. The platform ordinal (0, 1 or 2) picks a branch, the type ordinal (0 through 4) picks a
 * text inside it, and any other ordinal throws NoWhenBranchMatchedException. For type ordinal 4,
 * both description methods return an empty text and both title methods build a title from the
 * category code with humanizedName. Every choice rests on ordinal positions, so reordering or
 * adding constants in either enum shifts or breaks these mappings.
 */
package app.accounttypes;

import app.ui2.StatusFilters;

import androidx.lifecycle.d1_2;

import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.task.ScopeUpdate;

import com.litefinance.cabinet.R;

import java.util.Collections;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import app.ui.node.NodeConstructor;
import app.ui.node.NodeSetters;

import app.animation.MultiCaseLambda;

import app.ui.layout.ChannelHolder;
import androidx.compose.ui.Modifier;

import app.trade.close.ComposeLambda;

import app.coroutine.ActionDispatcher;

import app.payment.WithdrawalActions;

import app.lambda.ActionHandler;

import resource2.LinkedRes;
import resource2.Res;
import resource2.StrRes;
import resource2.UiText;

import app.account5.AccountType;
import app.account5.Category;

import app.sequence.MappedSequence;
import app.sequence.Sequences;
import app.sequence.TransformedSequence;

/**
 * Holds only static methods and no fields, so every result depends only on the arguments passed
 * in.
 */
public abstract class AccountTypeTexts {
    /**
     * Emits one layout node carrying modifier; i holds the caller's change flags, and the whole
     * node is skipped when nothing relevant changed.
     */
    public static final void Content(Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(1380468206);
        // A changed modifier contributes 4 and an unchanged one 2, and only the low two bits are
        // tested. Example: modifier unchanged and i = 0 gives (2|0)&3 = 2, so the body is skipped
        // if the composer allows it. With i's lowest bit set the result is 3 and the body always
        // runs.
        if ((((composer.changed(modifier) ? 4 : 2) | i) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NodeConstructor constructor = NodeConstructor.DEFAULT;
            composer.startReplaceableGroup(-1115894518);
            composer.startReplaceableGroup(1886828752);
            // The node can only be attached under a ChannelHolder applier; any other applier stops
            // here, and the throw null keeps execution from ever reaching node creation.
            if (!(composer.applier instanceof ChannelHolder)) {
                ComposeUtils.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition the node is created from the DEFAULT constructor; on later
            // passes the existing node is reused rather than rebuilt.
            if (composer.inserting) {
                composer.createNode(new d1_2(constructor));
            } else {
                composer.useNode();
            }
            // The modifier is set on both paths, so a new modifier reaches a reused node as well
            // as a freshly created one.
            ComposeUtils.setValue(composer, modifier, NodeSetters.SET_MODIFIER);
            // Closes the node and then the two replaceable groups, in reverse of the order they
            // were opened; dropping or reordering one of these ends leaves the composer's groups
            // unbalanced.
            composer.end(true);
            composer.end(false);
            composer.end(false);
        }
        // A non-null scope means this call can be restarted; the stored MultiCaseLambda captures
        // modifier and i so a later recomposition gets the same inputs.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new MultiCaseLambda(modifier, i, 23);
        }
    }

    // Turns the category code into space-separated words.
    public static final String humanizedName(Category category) {
        // Hyphens and underscores both become spaces first, so a code like "ecn-pro_x" reaches the
        // word step as "ecn pro x".
        String code = StringsKt.replace(StringsKt.replace(category.code, "-", " ", false), "_", " ", false);
        kotlin.text.e_2 ranges = kotlin.text.t_2.D(code, new String[]{" "}, 0);
        ActionDispatcher wordReader = new ActionDispatcher(3, code);
        MappedSequence words = new MappedSequence(ranges, wordReader);
        ComposeLambda wordMapper = new ComposeLambda(13, category);
        // Each word goes through the category-bound mapper, and the results are rejoined with a
        // single space between each pair.
        return Sequences.joinToString(new TransformedSequence(words, wordMapper, 2), " ");
    }

    /**
     * Chooses the description for a demo account; res is wrapped into a one-element list only for
     * the LinkedRes cases, and the other cases ignore it.
     */
    public static final UiText demoDescription(Category category, Res res) {
        AccountType accountType = category.type;
        int ordinal = category.platform.ordinal();
        if (ordinal == 0) {
            int ordinal2 = accountType.ordinal();
            if (ordinal2 == 0) {
                // Each platform and type pair gets its own WithdrawalActions variant number, so
                // changing a number here changes which WithdrawalActions behaviour this LinkedRes
                // is paired with.
                return new LinkedRes(Collections.singletonList(res), new WithdrawalActions(22));
            }
            if (ordinal2 == 1) {
                return new LinkedRes(Collections.singletonList(res), new WithdrawalActions(23));
            }
            if (ordinal2 == 2) {
                return new LinkedRes(Collections.singletonList(res), new WithdrawalActions(24));
            }
            if (ordinal2 == 3) {
                // Type ordinal 3 on this platform gets a formatted string with two fixed
                // arguments, "10000 $" and "10", identical to what description returns for the
                // same case.
                return StatusFilters.formattedText(R.string.open_account_mt4DemoBest_description, "10000 $", "10");
            }
            if (ordinal2 == 4) {
                // Type ordinal 4 has no description on any platform.
                return StatusFilters.emptyText();
            }
            throw new NoWhenBranchMatchedException();
        } else if (ordinal != 1) {
            if (ordinal == 2) {
                int ordinal3 = accountType.ordinal();
                // On platform ordinal 2 the types pair up: ordinals 0 and 2 share the ctDemonEcn
                // text, and 1 and 3 share WithdrawalActions 29.
                if (ordinal3 == 0) {
                    return StatusFilters.textSource(R.string.open_account_ctDemonEcn_description);
                }
                if (ordinal3 == 1) {
                    return new LinkedRes(Collections.singletonList(res), new WithdrawalActions(29));
                }
                if (ordinal3 == 2) {
                    return StatusFilters.textSource(R.string.open_account_ctDemonEcn_description);
                }
                if (ordinal3 == 3) {
                    return new LinkedRes(Collections.singletonList(res), new WithdrawalActions(29));
                } else if (ordinal3 == 4) {
                    return StatusFilters.emptyText();
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            int ordinal4 = accountType.ordinal();
            if (ordinal4 == 0) {
                return new LinkedRes(Collections.singletonList(res), new WithdrawalActions(25));
            }
            if (ordinal4 == 1) {
                return new LinkedRes(Collections.singletonList(res), new WithdrawalActions(26));
            }
            if (ordinal4 == 2) {
                return new LinkedRes(Collections.singletonList(res), new WithdrawalActions(27));
            }
            if (ordinal4 == 3) {
                return new LinkedRes(Collections.singletonList(res), new WithdrawalActions(28));
            }
            if (ordinal4 == 4) {
                return StatusFilters.emptyText();
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same decision shape as demoDescription but with live-account texts; platform ordinal 0 with
     * type ordinal 0 is the only case paired with ActionHandler instead of WithdrawalActions.
     */
    public static final UiText description(Category category, Res res) {
        AccountType accountType = category.type;
        int ordinal = category.platform.ordinal();
        if (ordinal == 0) {
            int ordinal2 = accountType.ordinal();
            if (ordinal2 == 0) {
                return new LinkedRes(Collections.singletonList(res), new ActionHandler(0));
            }
            if (ordinal2 == 1) {
                return new LinkedRes(Collections.singletonList(res), new WithdrawalActions(15));
            }
            if (ordinal2 == 2) {
                return new LinkedRes(Collections.singletonList(res), new WithdrawalActions(16));
            }
            if (ordinal2 == 3) {
                // Reuses the same formatted demo description that demoDescription returns for type
                // ordinal 3 on platform ordinal 0.
                return StatusFilters.formattedText(R.string.open_account_mt4DemoBest_description, "10000 $", "10");
            }
            if (ordinal2 == 4) {
                return StatusFilters.emptyText();
            }
            throw new NoWhenBranchMatchedException();
        } else if (ordinal != 1) {
            if (ordinal == 2) {
                int ordinal3 = accountType.ordinal();
                // Types 0 and 2 share open_account_ctEcn_description, and 1 and 3 share
                // WithdrawalActions 21, mirroring the demo pairing.
                if (ordinal3 == 0) {
                    return StatusFilters.textSource(R.string.open_account_ctEcn_description);
                }
                if (ordinal3 == 1) {
                    return new LinkedRes(Collections.singletonList(res), new WithdrawalActions(21));
                }
                if (ordinal3 == 2) {
                    return StatusFilters.textSource(R.string.open_account_ctEcn_description);
                }
                if (ordinal3 == 3) {
                    return new LinkedRes(Collections.singletonList(res), new WithdrawalActions(21));
                } else if (ordinal3 == 4) {
                    return StatusFilters.emptyText();
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            int ordinal4 = accountType.ordinal();
            if (ordinal4 == 0) {
                return new LinkedRes(Collections.singletonList(res), new WithdrawalActions(17));
            }
            if (ordinal4 == 1) {
                return new LinkedRes(Collections.singletonList(res), new WithdrawalActions(18));
            }
            if (ordinal4 == 2) {
                return new LinkedRes(Collections.singletonList(res), new WithdrawalActions(19));
            }
            if (ordinal4 == 3) {
                return new LinkedRes(Collections.singletonList(res), new WithdrawalActions(20));
            }
            if (ordinal4 == 4) {
                return StatusFilters.emptyText();
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Picks a demo title from string resources; for type ordinal 4 the text comes from the
     * category code through humanizedName rather than from a resource.
     */
    public static final UiText demoTitle(Category category) {
        AccountType accountType = category.type;
        int ordinal = category.platform.ordinal();
        if (ordinal == 0) {
            int ordinal2 = accountType.ordinal();
            if (ordinal2 == 0) {
                return StatusFilters.textSource(R.string.open_account_mt4DemoEcn_title);
            }
            if (ordinal2 == 1) {
                return StatusFilters.textSource(R.string.open_account_mt4DemoClassic_title);
            }
            if (ordinal2 == 2) {
                return StatusFilters.textSource(R.string.open_account_mt4DemoCent_title);
            }
            if (ordinal2 == 3) {
                return StatusFilters.textSource(R.string.open_account_mt4DemoBest_title);
            }
            if (ordinal2 == 4) {
                String code = humanizedName(category);
                return new StrRes(code);
            }
            throw new NoWhenBranchMatchedException();
        } else if (ordinal != 1) {
            if (ordinal == 2) {
                int ordinal3 = accountType.ordinal();
                // Types 0 and 2 share the ctDemonEcn title, and 1 and 3 share ctDemoClassic,
                // matching demoDescription's pairing.
                if (ordinal3 == 0) {
                    return StatusFilters.textSource(R.string.open_account_ctDemonEcn_title);
                }
                if (ordinal3 == 1) {
                    return StatusFilters.textSource(R.string.open_account_ctDemoClassic_title);
                }
                if (ordinal3 == 2) {
                    return StatusFilters.textSource(R.string.open_account_ctDemonEcn_title);
                }
                if (ordinal3 == 3) {
                    return StatusFilters.textSource(R.string.open_account_ctDemoClassic_title);
                } else if (ordinal3 == 4) {
                    String code2 = humanizedName(category);
                    return new StrRes(code2);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            int ordinal4 = accountType.ordinal();
            if (ordinal4 == 0) {
                return StatusFilters.textSource(R.string.open_account_mt5DemoEcn_title);
            }
            if (ordinal4 == 1) {
                return StatusFilters.textSource(R.string.open_account_mt5DemoClassic_title);
            }
            if (ordinal4 == 2) {
                return StatusFilters.textSource(R.string.open_account_mt5DemoCent_title);
            }
            if (ordinal4 == 3) {
                // Type ordinal 3 on platform ordinal 1 has no title of its own and reuses the mt5
                // Classic demo title.
                return StatusFilters.textSource(R.string.open_account_mt5DemoClassic_title);
            }
            if (ordinal4 == 4) {
                String code3 = humanizedName(category);
                return new StrRes(code3);
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Live-account counterpart of demoTitle, with the same humanizedName fallback for type ordinal
     * 4.
     */
    public static final UiText title(Category category) {
        AccountType accountType = category.type;
        int ordinal = category.platform.ordinal();
        if (ordinal == 0) {
            int ordinal2 = accountType.ordinal();
            if (ordinal2 == 0) {
                return StatusFilters.textSource(R.string.open_account_mt4Ecn_title);
            }
            if (ordinal2 == 1) {
                return StatusFilters.textSource(R.string.open_account_mt4Classic_title);
            }
            if (ordinal2 == 2) {
                return StatusFilters.textSource(R.string.open_account_mt4Cent_title);
            }
            if (ordinal2 == 3) {
                // Type ordinal 3 on platform ordinal 0 returns the demo Best title even here, so
                // the live and demo titles match for that type.
                return StatusFilters.textSource(R.string.open_account_mt4DemoBest_title);
            }
            if (ordinal2 == 4) {
                String code = humanizedName(category);
                return new StrRes(code);
            }
            throw new NoWhenBranchMatchedException();
        } else if (ordinal != 1) {
            if (ordinal == 2) {
                int ordinal3 = accountType.ordinal();
                // Types 0 and 2 share ctEcn_title, and 1 and 3 share ctClassic_title.
                if (ordinal3 == 0) {
                    return StatusFilters.textSource(R.string.open_account_ctEcn_title);
                }
                if (ordinal3 == 1) {
                    return StatusFilters.textSource(R.string.open_account_ctClassic_title);
                }
                if (ordinal3 == 2) {
                    return StatusFilters.textSource(R.string.open_account_ctEcn_title);
                }
                if (ordinal3 == 3) {
                    return StatusFilters.textSource(R.string.open_account_ctClassic_title);
                } else if (ordinal3 == 4) {
                    String code2 = humanizedName(category);
                    return new StrRes(code2);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            int ordinal4 = accountType.ordinal();
            if (ordinal4 == 0) {
                return StatusFilters.textSource(R.string.open_account_mt5Ecn_title);
            }
            if (ordinal4 == 1) {
                return StatusFilters.textSource(R.string.open_account_mt5Classic_title);
            }
            if (ordinal4 == 2) {
                return StatusFilters.textSource(R.string.open_account_mt5Cent_title);
            }
            if (ordinal4 == 3) {
                // As in demoTitle, type ordinal 3 reuses the mt5 Classic title.
                return StatusFilters.textSource(R.string.open_account_mt5Classic_title);
            }
            if (ordinal4 == 4) {
                String code3 = humanizedName(category);
                return new StrRes(code3);
            }
            throw new NoWhenBranchMatchedException();
        }
    }
}
