/*
 * Mutable packet record whose id starts at -1; constructors set the attachment count and,
 * optionally, the data.
 */
package app.packet;

public final class Packet
{
    public int id = -1;
    
    public String namespace;
    
    public Object data;
    
    public int type;
    
    public int attachments;

    public Packet(int n)
    {
        this.attachments = n;
    }

    public Packet(int n, Object data)
    {
        this.attachments = n;
        this.data = data;
    }
}
