/*
 * Parses a list of files one at a time while threading an IO token. For each head file, the locals
 * exists, text and result, which are defined in Init, check the file, read it and parse it. On
 * success the function recurses on the tail with the (file, tree) pair appended to acc and the IO
 * token left after the read. At the first failure it stops, returning an empty list and an IO
 * action that prints the error and exits.
 */
package react.bin;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import core.NIOVal;
import core.Pappend;
import core.Pcons;
import core.Pexit;
import core.Phead;
import core.PioVal;
import core.Pnil;
import core.Pnull;
import core.Ppair;
import core.Pprint;
import core.Ptail;

/** Function react:bin:parseFiles: reads and parses files in order, adding (file, program) to acc. A file that is missing or does not parse is reported, and the program then exits with -1. */
public final class PparseFiles extends FunctionNode {
	public static final int i_files = 0;
	public static final int i_acc = 1;
	public static final int i_io = 2;
	public static final int num_local_attrs = Init.count_local__ON__react_bin_parseFiles;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_files;
	private Object child_acc;
	private Object child_io;
	public PparseFiles(final Object c_files, final Object c_acc, final Object c_io) {
		this.child_files = c_files;
		this.child_acc = c_acc;
		this.child_io = c_io;
	}
	public final ConsCell getChild_files() { return (ConsCell) (child_files = Util.demand(child_files)); }
	public final ConsCell getChild_acc() { return (ConsCell) (child_acc = Util.demand(child_acc)); }
	public final Object getChild_io() { return (Object) (child_io = Util.demand(child_io)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_files();
		case 1: return getChild_acc();
		case 2: return getChild_io();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_files;
		case 1: return child_acc;
		case 2: return child_io;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 3; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:bin:parseFiles"; }
	public static NIOVal invoke(final Object c_files, final Object c_acc, final Object c_io) {
		try {
			final DecoratedNode context = new PparseFiles(c_files, c_acc, c_io).decorate();
			// With no files left, the current IO token and accumulated list are returned
			// unchanged, which ends the recursion.
			if (Pnull.invoke(context.childAsIsLazy(i_files))) {
				return new PioVal(context.childAsIsLazy(i_io), context.childAsIsLazy(i_acc));
			}
			// exists is an IOVal: its value is the existence flag and its io is the token after
			// the check.
			final DecoratedNode exists = context.localDecorated(Init.exists__ON__react_bin_parseFiles);
			if (!(Boolean) exists.synthesized(core.Init.core_iovalue__ON__core_IOVal)) {
				// The exit is wrapped in a Thunk, so printing and exiting happen only when the
				// returned IO is demanded. The message prints after the existence check, for
				// example "a.rx:1:1: Error: File not found". Because the value is nil, earlier
				// results are discarded.
				return new PioVal(new Thunk<Object>(context) {
					public final Object doEval() {
						return Pexit.invoke(-1, Pprint.invoke(new StringCatter((StringCatter) Phead.invoke(this.context.childAsIsLazy(i_files)), new StringCatter(":1:1: Error: File not found\n")), exists.synthesized(core.Init.core_io__ON__core_IOVal)));
					}
				}, Pnil.invoke());
			}
			// text and result are decorated only after the file is known to exist, so a missing
			// file is never read.
			final DecoratedNode text = context.localDecorated(Init.text__ON__react_bin_parseFiles);
			final DecoratedNode result = context.localDecorated(Init.result__ON__react_bin_parseFiles);
			if (!(Boolean) result.synthesized(core.Init.core_parseSuccess__ON__core_ParseResult)) {
				// The parse errors already carry file:line:column prefixes from Pparse. They print
				// after the read's IO token, and then the program exits with -1.
				return new PioVal(new Thunk<Object>(context) {
					public final Object doEval() {
						return Pexit.invoke(-1, Pprint.invoke(result.synthesized(core.Init.core_parseErrors__ON__core_ParseResult), text.synthesized(core.Init.core_io__ON__core_IOVal)));
					}
				}, Pnil.invoke());
			}
			// Appending at the end keeps the input order: files [a, b] give acc [(a, ta), (b,
			// tb)]. The IO token after reading the text is passed on, so the next file's check
			// follows this read.
			return invoke(Ptail.invoke(context.childAsIsLazy(i_files)), Pappend.invoke(context.childAsIsLazy(i_acc), Pcons.invoke(new Ppair(Phead.invoke(context.childAsIsLazy(i_files)), result.synthesized(core.Init.core_parseTree__ON__core_ParseResult)), Pnil.invoke())), text.synthesized(core.Init.core_io__ON__core_IOVal));
		} catch (final Throwable t) {
			// Any failure is rethrown wrapped with this function's name.
			throw new TraceException("Error while evaluating function react:bin:parseFiles", t);
		}
	}
	public static final NodeFactory<NIOVal> factory = new Factory();
	public static final class Factory extends NodeFactory<NIOVal> {
		public final NIOVal invoke(final Object[] c, final Object[] a) {
			// c[0] is the files, c[1] the accumulator and c[2] the IO token; the annotations are
			// ignored.
			return PparseFiles.invoke(c[0], c[1], c[2]);
		}
	}
}
