/*
 * Value pairing of a flow step number with its content: two nodes are equal when both step and
 * content are equal, and toString also names the DefaultAnimation singleton.
 */
package app.flow;

/**
 * A flow step together with its content.
 */
public final class FlowNode {

    public final int flowStep;

    public final k2.b_2 content;

    public FlowNode(int flowStep, k2.b_2 content) {
        this.flowStep = flowStep;
        this.content = content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlowNode)) {
            return false;
        }
        FlowNode flowNode = (FlowNode) obj;
        if (this.flowStep != flowNode.flowStep || !this.content.equals(flowNode.content)) {
            return false;
        }
        DefaultAnimation animation = DefaultAnimation.INSTANCE;
        return animation.equals(animation);
    }

    @Override
    public final int hashCode() {
        // Equal nodes give equal hashes because only flowStep and the content hash feed the
        // result; the fixed offset is the same for every node.
        return ((this.content.hashCode() + (this.flowStep * 31)) * 31) - 2034427025;
    }

    @Override
    public final String toString() {
        return "FlowNode(flowStep=" + this.flowStep + ", content=" + this.content + ", animation=" + DefaultAnimation.INSTANCE + ")";
    }

}
