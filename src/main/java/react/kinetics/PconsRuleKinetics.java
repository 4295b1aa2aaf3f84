/*
 * Builds the non-empty list node of kinetic rules, with a head rule and a tail list, and defines
 * that node's attribute equations. Children may be stored unevaluated and are forced, then cached,
 * the first time they are read. initProductionAttributeDefinitions fills the static attribute
 * tables once, and must run before any node is evaluated. Each equation combines the head's and
 * the tail's values: definitions and errors by list append, translations by string concatenation,
 * and alwaysProvidesValue by logical or. The errors collection also gets a warning piece that
 * fires when the head always provides a value and the tail is not the empty list.
 */
package react.kinetics;

public final class PconsRuleKinetics extends NRuleKinetics {
  /**
   * Child index of the head rule. It must match the head's position in childTypes and in the
   * factory's children array.
   */
  public static final int i_h = 0;

  /**
   * Child index of the tail list, the second slot in childTypes and in the factory's children
   * array.
   */
  public static final int i_t = 1;

  public static final Class<?>[] childTypes = { NRuleKinetic.class, NRuleKinetics.class };

  /**
   * Count of local attributes from Init. It sizes occurs_local, localAttributes and
   * localInheritedAttributes.
   */
  public static final int num_local_attrs = Init.count_local__ON__react_kinetics_consRuleKinetics;

  public static final String[] occurs_local = new String[PconsRuleKinetics.num_local_attrs];

  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NRuleKinetics.num_inh_attrs];

  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NRuleKinetics.num_syn_attrs];

  /**
   * One row per child, indexed by i_h and i_t. The static block sizes each row by that child's own
   * nonterminal's inherited-attribute count.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

  static {
    childInheritedAttributes[i_h] = new common.Lazy[NRuleKinetic.num_inh_attrs];
    childInheritedAttributes[i_t] = new common.Lazy[NRuleKinetics.num_inh_attrs];
  }

  public static final common.Lazy[] localAttributes = new common.Lazy[PconsRuleKinetics.num_local_attrs];

  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PconsRuleKinetics.num_local_attrs][];

  /**
   * Holds either an unevaluated value or the decorated-ready node. getChild_h overwrites it with
   * the forced result.
   */
  private Object child_h;

  private Object child_t;

  public static final common.NodeFactory<PconsRuleKinetics> factory = new Factory();

  public PconsRuleKinetics(final Object child_h, final Object child_t, final Object anno_core_location) {
    super(anno_core_location);
    this.child_h = child_h;
    this.child_t = child_t;
  }

  public final NRuleKinetic getChild_h() {
    // Forces the stored value through common.Util.demand and writes the result back, so later
    // calls skip the force.
    return (NRuleKinetic)(this.child_h = common.Util.demand(this.child_h));
  }

  public final NRuleKinetics getChild_t() {
    return (NRuleKinetics)(this.child_t = common.Util.demand(this.child_t));
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_h:
        return this.getChild_h();
      case i_t:
        return this.getChild_t();
      default:
        // Indices other than 0 and 1 give null instead of throwing.
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_h:
        // Returns the stored value as it is, without forcing it, so a thunk may come back here.
        return this.child_h;
      case i_t:
        return this.child_t;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public common.Lazy getSynthesized(final int i) {
    return PconsRuleKinetics.synthesizedAttributes[i];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int attNum) {
    return PconsRuleKinetics.localInheritedAttributes[attNum];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return PconsRuleKinetics.childInheritedAttributes[i];
  }

  @Override
  public boolean hasForward() {
    // The production does not forward, so evalForward must never be reached and throws if it is.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production react:kinetics:consRuleKinetics erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int i) {
    return PconsRuleKinetics.forwardInheritedAttributes[i];
  }

  @Override
  public common.Lazy getLocal(final int i) {
    return PconsRuleKinetics.localAttributes[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PconsRuleKinetics.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return PconsRuleKinetics.occurs_local[i];
  }

  @Override
  public String getName() {
    return "react:kinetics:consRuleKinetics";
  }

  static void initProductionAttributeDefinitions() {
    // Definitions are the head's list followed by the tail's list, both passed lazily to append.
    PconsRuleKinetics.synthesizedAttributes[Init.react_defs__ON__react_kinetics_RuleKinetics] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return core.Pappend.invoke(context.childDecoratedSynthesizedLazy(i_h, Init.react_defs__ON__react_kinetics_RuleKinetic), context.childDecoratedSynthesizedLazy(i_t, Init.react_defs__ON__react_kinetics_RuleKinetics));
      }
    };
    // The collection entry is created only when it is absent, so pieces already registered on it
    // are kept.
    if (PconsRuleKinetics.synthesizedAttributes[Init.react_errors__ON__react_kinetics_RuleKinetics] == null) {
      PconsRuleKinetics.synthesizedAttributes[Init.react_errors__ON__react_kinetics_RuleKinetics] =  new react.CAerrors(Init.react_errors__ON__react_kinetics_RuleKinetics);
    }
    ((common.CollectionAttribute)PconsRuleKinetics.synthesizedAttributes[Init.react_errors__ON__react_kinetics_RuleKinetics]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return core.Pappend.invoke(context.childDecoratedSynthesizedLazy(i_h, Init.react_errors__ON__react_kinetics_RuleKinetic), context.childDecoratedSynthesizedLazy(i_t, Init.react_errors__ON__react_kinetics_RuleKinetics));
      }
    });
    PconsRuleKinetics.synthesizedAttributes[Init.react_transdcls__ON__react_kinetics_RuleKinetics] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Translation declarations concatenate with the head's text first, then the tail's.
        return new common.StringCatter(((common.StringCatter)context.childDecorated(i_h).synthesized(Init.react_transdcls__ON__react_kinetics_RuleKinetic)), ((common.StringCatter)context.childDecorated(i_t).synthesized(Init.react_transdcls__ON__react_kinetics_RuleKinetics)));
      }
    };
    PconsRuleKinetics.synthesizedAttributes[Init.react_translation__ON__react_kinetics_RuleKinetics] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return new common.StringCatter(((common.StringCatter)context.childDecorated(i_h).synthesized(Init.react_translation__ON__react_kinetics_RuleKinetic)), ((common.StringCatter)context.childDecorated(i_t).synthesized(Init.react_translation__ON__react_kinetics_RuleKinetics)));
      }
    };
    PconsRuleKinetics.synthesizedAttributes[Init.react_kinetics_alwaysProvidesValue__ON__react_kinetics_RuleKinetics] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The short-circuit || leaves the tail's attribute undemanded when the head already
        // provides a value. For example, head true gives true without evaluating the tail.
        return ((Boolean)context.childDecorated(i_h).synthesized(Init.react_kinetics_alwaysProvidesValue__ON__react_kinetics_RuleKinetic)).booleanValue() || ((Boolean)context.childDecorated(i_t).synthesized(Init.react_kinetics_alwaysProvidesValue__ON__react_kinetics_RuleKinetics)).booleanValue();
      }
    };
    // The same guard as above, repeated so that addPiece always has a collection entry to attach
    // to.
    if (PconsRuleKinetics.synthesizedAttributes[Init.react_errors__ON__react_kinetics_RuleKinetics] == null) {
      PconsRuleKinetics.synthesizedAttributes[Init.react_errors__ON__react_kinetics_RuleKinetics] =  new react.CAerrors(Init.react_errors__ON__react_kinetics_RuleKinetics);
    }
    // Warn when the head rule always provides a value but further rules follow it in the tail.
    ((common.CollectionAttribute)PconsRuleKinetics.synthesizedAttributes[Init.react_errors__ON__react_kinetics_RuleKinetics]).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The warning needs both conditions: the head always provides a value, and the pattern
        // match below reports a non-empty tail. When the head is false, && skips the match
        // entirely.
        return ((Boolean)context.childDecorated(i_h).synthesized(Init.react_kinetics_alwaysProvidesValue__ON__react_kinetics_RuleKinetic)).booleanValue() && ((Boolean)new common.Thunk<Object>(context) {
          @Override
          public final Object doEval() {
            // Fallback for a tail that is not nil and does not forward. It yields true, meaning
            // rules follow the head.
            final common.Thunk<Object> fail = new common.Thunk<Object>(this.context) {
              @Override
              public final Object doEval() {
                return true;
              }
            };
            return new common.PatternLazy<common.DecoratedNode, Boolean>() {
              @Override
              public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                // Follows forwards until the tail is a nil node, which gives false, or a
                // non-forwarding node. For example, a tail that is another consRuleKinetics does
                // not forward, so it reaches fail and returns true.
                while (true) {
                  final common.DecoratedNode scrutinee = scrutineeIter;
                  final common.Node scrutineeNode = scrutinee.undecorate();
                  if (scrutineeNode instanceof PnilRuleKinetics) {
                    return false;
                  }
                  if (scrutineeIter.undecorate().hasForward()) {
                    scrutineeIter = scrutineeIter.forward();
                  } else {
                    return (Boolean)fail.eval();
                  }
                }
              }
            }.eval(this.context, this.context.childDecorated(i_t));
          }
        }.eval()).booleanValue() ? core.Pcons.invoke(new common.Thunk<Object>(context) {
          @Override
          public final Object doEval() {
            // The warning is located at the tail's location annotation, pointing at the rules that
            // follow the head.
            return new react.env.Pwrn(new common.Thunk<Object>(this.context) {
              @Override
              public final Object doEval() {
                return ((NRuleKinetics)this.context.childDecorated(i_t).undecorate()).getAnno_core_location();
              }
            }, new common.StringCatter("This kinetic rule is not reachable."));
          }
        }, new common.Thunk<Object>(context) {
          @Override
          public final Object doEval() {
            // The warning forms a one-element list. When there is no warning, the piece is an
            // empty list.
            return core.Pnil.invoke();
          }
        }) : core.Pnil.invoke();
      }
    });
  }

  public static final class Factory extends common.NodeFactory<PconsRuleKinetics> {
    @Override
    public PconsRuleKinetics invoke(final Object[] children, final Object[] annotations) {
      // Children arrive in i_h, i_t order, and the first annotation is taken as the location.
      return new PconsRuleKinetics(children[i_h], children[i_t], annotations[0]);
    }
  }
}
