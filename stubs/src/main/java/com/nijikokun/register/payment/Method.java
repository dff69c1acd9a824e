// Stand-in for the economy bridge's Method: the economy plug-in found on the server (a plug-in
// named "Economy" here), with accounts and balances kept in memory.
package com.nijikokun.register.payment;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class Method extends JavaPlugin {
    private final Map<String, MethodAccount> accounts = new HashMap<String, MethodAccount>();

    /** Opens or refills an account with that balance. */
    public void setBalance(String name, double balance) {
        if (!accounts.containsKey(name.toLowerCase())) {
            accounts.put(name.toLowerCase(), new MethodAccount());
        }
        accounts.get(name.toLowerCase()).balance = balance;
    }

    /** The account of that name, or null when it has none. */
    public MethodAccount getAccount(String name) {
        return accounts.get(name.toLowerCase());
    }

    public void onEnable() {}
    public void onDisable() {}

    public static class MethodAccount {
        private double balance;

        public double balance() { return balance; }
        public boolean hasEnough(double amount) { return balance >= amount; }
        public void subtract(double amount) { balance -= amount; }
        public void add(double amount) { balance += amount; }
    }
}
